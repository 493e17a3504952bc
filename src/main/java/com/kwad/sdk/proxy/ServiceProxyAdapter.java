/*
 * Supplies a default IServiceProxy whose lifecycle callbacks do nothing, except that
 * onStartCommand and onUnbind hand the call back to the host service's superOnStartCommand and
 * superOnUnbind. Subclasses override only the callbacks they need.
 */
package com.kwad.sdk.proxy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.proxy.BaseProxyService;
import com.kwad.sdk.api.proxy.IServiceProxy;

import strings.codec.StringDecoder;

/**
 * Service 代理接口的默认实现
 */
public abstract class ServiceProxyAdapter implements IServiceProxy {

	@Override
	public void onCreate(@NonNull Service service) {

	}

	@Override
	public int onStartCommand(@NonNull Service service, Intent intent, int flags, int startId) {
		// The host must be a BaseProxyService to reach its super implementation; any other Service
		// fails fast with a RuntimeException whose message begins with the service's string form.
		if (!(service instanceof BaseProxyService)) {
			throw new RuntimeException(service + StringDecoder.decode("Ux4GAAdTERZTMhEABwESEAcgFgEFGhAWIwEcCwo"));
		}
		return ((BaseProxyService) service).superOnStartCommand(intent, flags, startId);
	}

	@Override
	public IBinder onBind(@NonNull Service service, Intent intent) {
		// Returning null means binding gets no interface unless a subclass overrides this.
		return null;
	}

	@Override
	public void onRebind(@NonNull Service service, Intent intent) {

	}

	@Override
	public boolean onUnbind(Service service, Intent intent) {
		// Uses the same type check and message as onStartCommand, and returns the host's own
		// unbind result.
		if (!(service instanceof BaseProxyService)) {
			throw new RuntimeException(service + StringDecoder.decode("Ux4GAAdTERZTMhEABwESEAcgFgEFGhAWIwEcCwo"));
		}
		return ((BaseProxyService) service).superOnUnbind(intent);
	}

	@Override
	public void onDestroy(@NonNull Service service) {

	}
}
