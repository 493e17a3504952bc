/*
 * Inflates layouts after checking that the given Context suits the SDK's current mode, read from
 * SdkStatusService. In external mode a non-ResContext is reported, and otherwise a ResContext is
 * reported. The report goes to ExceptionReporter instead of being thrown, so inflation still
 * proceeds. createInflater builds the LayoutInflater, wrapping it in external mode, and inflate
 * derives attachToRoot from root.
 */
package com.kwad.sdk.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.kwad.sdk.api.core.ResContext;
import com.kwad.sdk.api.loader.Wrapper;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.kwai.ExceptionReporter;
import com.kwad.sdk.service.kwai.SdkStatusService;
import com.kwad.sdk.utils.ReflectUtils;

import strings.codec.StringDecoder;

/**
 * 加载布局，并上报与当前模式不符的 Context 类型
 */
public final class ViewInflater {

	public static View inflateChecked(Context context, @LayoutRes int resource,
									  @Nullable ViewGroup root, boolean attachToRoot) {
		// hasInit is used only in the report message, to show whether init had finished when the
		// mismatch happened.
		boolean hasInit = ServiceProvider.get(SdkStatusService.class).hasInitFinish();
		boolean isExternal = ServiceProvider.get(SdkStatusService.class).getIsExternal();
		if (isExternal) {
			// 外部模式下应传入 ResContext
			if (!(context instanceof ResContext)) {
				// The exception is built but never thrown. Gathering it records the wrong context
				// class while the caller still gets its view.
				RuntimeException exception = new RuntimeException(StringDecoder.decode("FgsDFhAHUyEWADAcHQcWCwdTGh1TFgsHFgEdEh9J")
						+ context.getClass().getName() + StringDecoder.decode("Xl4eOgAgFxg6HRoHSQ") + hasInit);
				ServiceProvider.get(ExceptionReporter.class).gatherException(exception);
			}
		} else {
			// 非外部模式下不应传入 ResContext
			if (context instanceof ResContext) {
				RuntimeException exception = new RuntimeException(StringDecoder.decode("FgsDFhAHUx0cB1MhFgAwHB0HFgsHSQ")
						+ context.getClass().getName() + StringDecoder.decode("Xl4eOgAgFxg6HRoHSQ") + hasInit);
				ServiceProvider.get(ExceptionReporter.class).gatherException(exception);
			}
		}
		// The context is wrapped whatever the check found, so a mismatched context is still
		// inflated.
		return createInflater(Wrapper.wrapContextIfNeed(context))
				.inflate(resource, root, attachToRoot);
	}

	public static LayoutInflater createInflater(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		boolean isExternal = ServiceProvider.get(SdkStatusService.class).getIsExternal();
		if (isExternal) {
			// The fields are cleared on the wrapped inflater returned here, so this reassignment
			// must come before the setField calls.
			inflater = Wrapper.wrapInflaterIfNeed(inflater);
			// 通过反射清空包装后 inflater 的两个内部字段
			ReflectUtils.setField(inflater, StringDecoder.decode("HjUSEAccAQo"), null);
			ReflectUtils.setField(inflater, StringDecoder.decode("HjUSEAccAQpB"), null);
		}
		return inflater;
	}

	public static View inflate(Context context, @LayoutRes int resource, @Nullable ViewGroup root) {
		// attachToRoot follows root: a null root gives false and returns the inflated view
		// detached, while a parent gives true, and LayoutInflater then returns root itself.
		return inflateChecked(context, resource, root, root != null);
	}
}
