/*
 * Fetches metadata JSON from the current provider's URL, keeps the raw text, parses it into a new
 * instance of that provider's class and hands the result to the StepController, telling every
 * listener. The usual order is an optional setMetaDataProvider, then fetchData, then
 * parseResponse; setAndParseData skips the network and parses supplied text. The client shares two
 * pieces of state between these calls: jsonString, the last text fetched or set, and
 * metaDataProvider, which a parse replaces with the parsed object, so later fetches use that
 * object's URL.
 */
package dk.peldatro.fcoo.apiclient.meta;

import dk.peldatro.fcoo.apiclient.GsonUTCDateAdapter;

import http.HttpHandler;
import http.HttpHandlerImpl;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import app.weather.SelectionInfoProvider;
import app.weather.StepController;
import app.weather.StepListener;

public class FcooApiClient {
    private final HttpHandler httpHandler;
    private StepController selectionModel;
    private String jsonString;
    /**
     * Starts as an empty model; its runtime class is the type that parseResponse builds.
     */
    private MetaDataProvider metaDataProvider = new DkMeta.HarmonieMeta();

    public FcooApiClient(HttpHandler httpHandler, StepController model) {
        this.httpHandler = httpHandler;
        selectionModel = model;
    }

    /**
     * Network or URL errors are not thrown: the method returns "" and stores "", so a following
     * parseResponse does nothing.
     */
    public String fetchData() {
        String url = metaDataProvider.getUrl();
        String response;
        try {
            // Opens a plain URL connection and reads it with the static
            // HttpHandlerImpl.readStream, not through the injected httpHandler.
            URLConnection connection = new URL(url).openConnection();
            response = HttpHandlerImpl.readStream(new BufferedInputStream(connection.getInputStream()));
        } catch (MalformedURLException e) {
            e.getMessage();
            response = "";
        } catch (IOException e) {
            e.getMessage();
            response = "";
        }
        // Replaced even on failure, so an earlier good response is not kept after a failed fetch.
        jsonString = response;
        return response;
    }

    public SelectionInfoProvider getSelectionInfoProvider() {
        return selectionModel;
    }

    /**
     * Null or empty text returns at once, leaving both the provider and the model unchanged.
     */
    public void parseResponse() {
        if (jsonString != null && !jsonString.isEmpty()) {
            // dates are read and written through the UTC adapter
            Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new GsonUTCDateAdapter()).create();

            String json = jsonString;
            // The parse target is the current provider's runtime class, so setMetaDataProvider
            // decides which fields get filled.
            Class type = metaDataProvider.getClass();
            Object result = null;
            if (json != null) {
                JsonReader reader = new JsonReader(new StringReader(json));
                // Lenient only for reading this value; the finally block turns it off before the
                // trailing-content check.
                reader.setLenient(true);
                boolean isEmpty = true;
                try {
                    // Peeking first tells empty input from broken input: end of input before any
                    // token leaves result null, while end of input after the peek is a syntax
                    // error. With only whitespace, result stays null and null is what gets
                    // installed below.
                    reader.peek();
                    isEmpty = false;
                    result = gson.getAdapter(TypeToken.get(type)).read(reader);
                } catch (EOFException e) {
                    // an empty document yields null
                    if (!isEmpty) {
                        throw new JsonSyntaxException(e);
                    }
                } catch (IllegalStateException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonSyntaxException(e);
                } catch (AssertionError e) {
                    // Rethrown with a prefixed message and the original error kept as cause.
                    AssertionError error = new AssertionError("AssertionError (GSON 2.8.9): " + e.getMessage());
                    error.initCause(e);
                    throw error;
                } finally {
                    reader.setLenient(false);
                }
                if (result != null) {
                    try {
                        // After a value was read, any further content, such as a second object,
                        // raises JsonIOException rather than being ignored.
                        if (reader.peek() != JsonToken.END_DOCUMENT) {
                            throw new JsonIOException("JSON document was not fully consumed.");
                        }
                    } catch (MalformedJsonException e) {
                        throw new JsonSyntaxException(e);
                    } catch (IOException e) {
                        throw new JsonIOException(e);
                    }
                }
            }

            if (type == int.class) {
                type = Integer.class;
            } else if (type == float.class) {
                type = Float.class;
            } else if (type == byte.class) {
                type = Byte.class;
            } else if (type == double.class) {
                type = Double.class;
            } else if (type == long.class) {
                type = Long.class;
            } else if (type == char.class) {
                type = Character.class;
            } else if (type == boolean.class) {
                type = Boolean.class;
            } else if (type == short.class) {
                type = Short.class;
            } else if (type == void.class) {
                type = Void.class;
            }
            // The parsed object also becomes this client's provider, so the next fetchData builds
            // its URL from it.
            MetaDataProvider provider = metaDataProvider = (MetaDataProvider) type.cast(result);

            StepController model = selectionModel;
            // The metaProvider field is set and every listener is called while the model's lock is
            // held, on the thread that parsed.
            synchronized (model) {
                model.metaProvider = provider;
                for (StepListener listener : model.listeners) {
                    listener.onStepChanged(model);
                }
            }
        }
    }

    /**
     * Null or empty data is ignored completely: jsonString keeps its earlier value and nothing is
     * parsed.
     */
    public void setAndParseData(String data) {
        if (data != null && !data.isEmpty()) {
            jsonString = data;
            parseResponse();
        }
    }

    public void setMetaDataProvider(final MetaDataProvider provider) {
        metaDataProvider = provider;
    }

    /**
     * Needs a public no-argument constructor; if creating the instance fails, a stack trace is
     * printed and the provider stays as it was.
     */
    public void setMetaDataProvider(Class<? extends MetaModelBase> clazz) {
        try {
            setMetaDataProvider(clazz.newInstance());
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
