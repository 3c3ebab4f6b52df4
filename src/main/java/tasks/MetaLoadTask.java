package tasks;

import android.os.AsyncTask;

import dk.peldatro.fcoo.apiclient.meta.FcooApiClient;
import dk.peldatro.fcoo.apiclient.meta.MetaModelBase;
import dk.peldatro.fcoo.ui.activity.MainActivity;

/**
 * Fetches the metadata of the given provider class in the background. On the main thread a
 * response is kept for the next start and parsed, which tells the listeners; with no response
 * nothing changes.
 */
public final class MetaLoadTask extends AsyncTask<Class<? extends MetaModelBase>, Void, String> {
    private final MainActivity activity;
    private final FcooApiClient apiClient;

    public MetaLoadTask(MainActivity activity, FcooApiClient apiClient) {
        this.activity = activity;
        this.apiClient = apiClient;
    }

    @SafeVarargs
    @Override
    protected final String doInBackground(Class<? extends MetaModelBase>... providers) {
        apiClient.setMetaDataProvider(providers[0]);
        return apiClient.fetchData();
    }

    @Override
    protected void onPostExecute(String response) {
        if (!response.isEmpty()) {
            activity.preferences.edit().putString("META_JSON_LAST_RESPONSE", response).apply();
            apiClient.parseResponse();
        }
    }
}
