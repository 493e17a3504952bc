/*
 * Runs an HTTP request through an HttpStack, times it, and turns each outcome into a result or a
 * NetworkError with a numeric code. execute loops until the request is canceled. Each pass sets
 * default headers, performs the request, reads the body through the request and the
 * NetworkResponse collaborator, and logs through logResponse or logFailure. A status from 200 to
 * 399 returns a TransferListener with status, body and headers. Only a failure that leaves the
 * body null can loop again, through maybeRetry. Cancellation dequeues the request, posts a cancel
 * and throws code -2.
 */
package com.anythink.expressad.foundation.net.retry;

import android.os.SystemClock;

import com.anythink.expressad.DebugConfig;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.request.AdTracker;
import com.anythink.expressad.foundation.request.Network;
import com.anythink.expressad.foundation.request.NetworkResponse;
import com.anythink.expressad.foundation.request.RetryPolicy;
import com.anythink.expressad.foundation.network.http.error.NetworkError;
import com.anythink.expressad.foundation.net.request.http.HttpStack;

import java.io.IOException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLProtocolException;

import strings.codec.StringDecoder;

import org.apache.http.conn.ConnectTimeoutException;

public class RetryingExecutor implements Network {
	public static final String TAG = "a";
	/**
	 * Strict threshold in milliseconds that picks logResponse's format string: a lifetime of 3001
	 * uses the first format, and 3000 uses the second.
	 */
	public static final int SLOW_THRESHOLD_MS = 3000;
	public HttpStack connection;
	/**
	 * Despite its name, this holds a NetworkResponse. It is passed to getResponseBody and receives
	 * postRetry and postCancel.
	 */
	public NetworkResponse retryPolicy;

	public RetryingExecutor(HttpStack unsecureHttpStack, NetworkResponse retryPolicy) {
		connection = unsecureHttpStack;
		this.retryPolicy = retryPolicy;
	}

	@Override
	public final TransferListener execute(AdTracker<?> request)
			throws NetworkError {
		long requestStart = SystemClock.elapsedRealtime();
		RetryPolicy policy = request != null ? request.getRetryPolicy() : null;
		// Falls back to 0 when the request or its policy is null. It is only consulted when a
		// failed pass left no body.
		int retryCount = policy != null ? policy.getMaxRetryCount() : 0;
		// These prefixes are decoded once per execute call, before the loop, and are prepended to
		// the exception message in failure log lines.
		String ioErrorPrefix = StringDecoder.decode("Ojw2CxAWAwcaHB1TFgtOUw");
		String unknownHostPrefix = StringDecoder.decode("Jh0YHRwEHTscAAc2CxAWAwcaHB1TFgtOUw");
		String malformedUrlPrefix = StringDecoder.decode("PhIfFRwBHhYXJiE_NgsQFgMHGhwdUxYLTlM");
		String sslProtocolPrefix = StringDecoder.decode("ICA_IwEcBxwQHB82CxAWAwcaHB1TFgtOUw");
		String connectPrefix = StringDecoder.decode("MBwdHRYQBzYLEBYDBxocHVMWC05T");
		String connectTimeoutPrefix = StringDecoder.decode("MBwdHRYQBycaHhYcBgc2CxAWAwcaHB1TFgtOUw");
		String socketTimeoutPrefix = StringDecoder.decode("IBwQGBYHJxoeFhwGBzYLEBYDBxocHVMWC05T");
		// Checked again after every retry continue, so a request canceled between passes skips
		// further network work.
		while (!request.isCanceled()) {
			// Reset on each pass so the catch block can tell whether performRequest returned a
			// response and whether a body was read.
			HttpResponse httpResponse = null;
			byte[] body = null;
			try {
				request.setDefaultHeaders();
				httpResponse = connection.performRequest(request);
				int statusCode = httpResponse.getStatusCode();
				body = request.getResponseBody(httpResponse, retryPolicy);
				long requestLifetime = SystemClock.elapsedRealtime() - requestStart;
				logResponse(requestLifetime, request, body, statusCode);
				// A status such as 404 or 199 is turned into an IOException so the generic handler
				// below maps it from the status code.
				if (statusCode < 200 || statusCode > 399) {
					throw new IOException();
				}
				return new TransferListener(
						statusCode, body, httpResponse.getHeaders());
			} catch (SocketTimeoutException e1) {
				long requestLifetime1 = SystemClock
						.elapsedRealtime() - requestStart;
				logFailure(new StringBuilder(socketTimeoutPrefix)
								.append(e1.getMessage()).toString(),
						requestLifetime1, request);
				throw new NetworkError(10, null);
			} catch (ConnectTimeoutException e1) {
				long requestLifetime1 = SystemClock
						.elapsedRealtime() - requestStart;
				logFailure(new StringBuilder(connectTimeoutPrefix)
								.append(e1.getMessage()).toString(),
						requestLifetime1, request);
				throw new NetworkError(3, null);
			} catch (ConnectException e1) {
				long requestLifetime1 = SystemClock
						.elapsedRealtime() - requestStart;
				logFailure(new StringBuilder(connectPrefix)
								.append(e1.getMessage()).toString(),
						requestLifetime1, request);
				throw new NetworkError(12, null);
			} catch (SSLProtocolException e1) {
				long requestLifetime1 = SystemClock
						.elapsedRealtime() - requestStart;
				logFailure(new StringBuilder(sslProtocolPrefix)
								.append(e1.getMessage()).toString(),
						requestLifetime1, request);
				throw new NetworkError(11, null);
			} catch (MalformedURLException e1) {
				long requestLifetime1 = SystemClock
						.elapsedRealtime() - requestStart;
				logFailure(new StringBuilder(malformedUrlPrefix)
								.append(e1.getMessage()).toString(),
						requestLifetime1, request);
				throw new NetworkError(4, null);
			} catch (UnknownHostException e1) {
				long requestLifetime1 = SystemClock
						.elapsedRealtime() - requestStart;
				logFailure(new StringBuilder(unknownHostPrefix)
								.append(e1.getMessage()).toString(),
						requestLifetime1, request);
				throw new NetworkError(9, null);
			} catch (IOException e) {
				long requestLifetime2 = SystemClock
						.elapsedRealtime() - requestStart;
				logFailure(new StringBuilder(ioErrorPrefix)
						.append(e.getMessage()).toString(),
						requestLifetime2, request);
				// A null response means the exception came from performRequest, before any status
				// existed, so the code is 14.
				if (httpResponse == null) {
					throw new NetworkError(14, null);
				}
				int statusCode = httpResponse.getStatusCode();
				// Body is null here when getResponseBody threw or returned null.
				if (body == null) {
					// Only an empty body is retried, and only when retries are configured.
					NetworkError error = new NetworkError(15, null);
					if (retryCount <= 0) {
						throw error;
					}
					// maybeRetry returns only when the request's policy allows a retry; otherwise
					// it throws code 15.
					maybeRetry(request, error);
					continue;
				}
				TransferListener networkResponse = new TransferListener(
						statusCode, body, httpResponse.getHeaders());
				// With a body present: 404 maps to 6, 503 maps to 7, and any other status, such as
				// 150, maps to 2. Each error carries the status, body and headers.
				if (statusCode >= 400 && statusCode <= 499) {
					throw new NetworkError(6, networkResponse);
				} else if (statusCode >= 500 && statusCode <= 599) {
					throw new NetworkError(7, networkResponse);
				} else {
					throw new NetworkError(2, networkResponse);
				}
			}
		}
		// Reached only after cancellation is seen at the loop check.
		request.removeFromQueue();
		retryPolicy.postCancel(request);
		throw new NetworkError(-2, null);
	}

	/**
	 * Logs only when DebugConfig.DEBUG is set. It formats the URL, method, lifetime, body length
	 * (or a fallback string when the body is null), status and current retry count. Any exception
	 * is swallowed, so logging cannot fail the request.
	 */
	public static void logResponse(long requestLifetime,
			AdTracker<?> request, byte[] responseContents, int statusCode) {
		if (DebugConfig.DEBUG) {
			String responseStr = StringDecoder.decode(
					"HQYfHw");
			if (requestLifetime > SLOW_THRESHOLD_MS) {
				try {
					String info = String
							.format(StringDecoder.decode(
									"IB8cBFM7JycjUwEWAAMcHQAWUxUcAVMBFgIGFgAHTk9WAE1TKB4WBxscF05WAC5TKB8aFRYHGh4WTlYXLl9TKAAaCRZOVgAuX1MoAAcSBwYAMBwXFk5WFy5fUygBFgcBCjAcBh0HTlYALg"),
									request.getUrl(),
									request.getMethod(),
									requestLifetime,
									responseContents != null ? responseContents.length
											: responseStr, statusCode,
									request.getRetryPolicy().getCurrentRetryCount());
					Logger.debug(TAG, info);
				} catch (Exception e) {
				}
			} else {
				try {
					String info = String
							.format(StringDecoder.decode(
									"PRwBHhIfUzsnJyNTARYAAxwdABZTFRwBUwEWAgYWAAdOT1YATVMoHhYHGxwXTlYALlMoHxoVFgcaHhZOVhcuX1MoABoJFk5WAC5fUygABxIHBgAwHBcWTlYXLl9TKAEWBwEKMBwGHQdOVgAu"),
									request.getUrl(),
									request.getMethod(),
									requestLifetime,
									responseContents != null ? responseContents.length
											: responseStr, statusCode,
									request.getRetryPolicy().getCurrentRetryCount());
					Logger.debug(TAG, info);
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * The parameter named request carries the message text, and entry is the request. A null
	 * message is replaced by a decoded fallback, and exceptions are swallowed like in logResponse.
	 */
	public static void logFailure(String request, long requestLifetime,
			AdTracker<?> entry) {
		if (DebugConfig.DEBUG) {
			try {
				String info = String
						.format(StringDecoder.decode(
								"OycnI1MWCxAWAwcaHB1TFRwBUwEWAgYWAAdOT1YATVMoHxoVFgcaHhZOVhcuX1MoABoJFk5WAC5fUygBFgcBCjAcBh0HTlYALg"),
								entry.getUrl(),
								requestLifetime,
								request == null ? StringDecoder.decode(
										"HQYfHw")
										: request, entry.getRetryPolicy().getCurrentRetryCount());
				Logger.debug(TAG, info);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Asks the request's own RetryPolicy whether another try is allowed. If so, it posts the retry
	 * to the collaborator and returns so execute continues its loop; if not, it throws the given
	 * error.
	 */
	private void maybeRetry(AdTracker<?> request, NetworkError error)
			throws NetworkError {
		RetryPolicy retryPolicy = request.getRetryPolicy();
		boolean canRetry = retryPolicy.canRetry();
		if (canRetry) {
			this.retryPolicy.postRetry(request);
			return;
		} else {
			throw error;
		}
	}
}
