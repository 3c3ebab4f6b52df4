/*
 * Acts as a wall-clock time source and as a Firebase component factory that hands its container to
 * the analytics connector registrar; as a Supplier it always throws. The five static fields are
 * separate stateless instances from the private constructor, so they differ only by the field a
 * caller reads.
 */
package app.analytics;

import androidx.compose.ui.platform.i_2;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.Supplier;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import dynamic.ActivityCallback;

import java.util.concurrent.ConcurrentHashMap;

import l5.g_2;

@SuppressWarnings("all")
public final class AnalyticsHelper implements Clock, i_2, Supplier, ComponentFactory, k2.a_2, g_2 {
	public static final AnalyticsHelper timeSource = new AnalyticsHelper();
	public static final AnalyticsHelper executorHolder = new AnalyticsHelper();
	public static final AnalyticsHelper loader = new AnalyticsHelper();
	public static final AnalyticsHelper registrar = new AnalyticsHelper();
	public static final AnalyticsHelper listener = new AnalyticsHelper();
	public static volatile AnalyticsHelper instance; // volatile to ensure visibility across threads

	private AnalyticsHelper() { super(); };
	/**
	 * Throws NullPointerException on a null options; nothing from options is kept.
	 */
	public AnalyticsHelper(ActivityCallback options) {
		Preconditions.checkNotNull( options);
		new ConcurrentHashMap<>();
	};

	/**
	 * Wall-clock milliseconds since the Unix epoch, so values jump if the device clock changes.
	 */
	public long now() {
		return System.currentTimeMillis();
	}

	@Override
	public Object get() {
		throw new IllegalStateException();
	};

	@Override
	public Object create(ComponentContainer container) {
		return AnalyticsConnectorRegistrar.lambda$getComponents$0
			(container);
	}
};
