/*
 * Builds and prepares file-system locations for web content under the app's private files
 * directory, and extracts zip archives. getBaseDir picks the root, and getWebViewDir adds a fixed
 * subdirectory and creates it when needed. The path helpers and createCacheFile build on that
 * directory, while unzip writes into whatever destination it is given. Two URL helpers pull out a
 * query parameter or the base of the last path segment. getPathSegmentBase strips the same suffix
 * that getFilePathWithSuffix appends, so the two can map a URL onto a local file name.
 */
package com.kwad.sdk.core.webview.storage;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.crash.utils.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import strings.codec.StringDecoder;

public final class WebViewFiles {
	public static File getBaseDir(Context context) {
		File baseDir;
		baseDir = context.getFilesDir();
		// getFilesDir can return null, so the fallback builds a path from the package name and
		// callers always get a non-null File.
		if (baseDir == null) {
			baseDir = new File(StringDecoder.decode("XBcSBxJcFxIHElw") + context.getPackageName() + StringDecoder.decode("XBUaHxZc"));
		}
		return baseDir;
	}

	public static String getWebViewDir(Context context) {
		String dirPath = getBaseDir(context) + File.separator + StringDecoder.decode("HBUVHxodFgMSEBgSFBY");
		File dir = new File(dirPath);
		// Creation is tried once per call and the mkdirs result is not checked, so the returned
		// path may still not exist.
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dirPath;
	}

	public static File createCacheFile(Context context) throws IOException {
		String root = getWebViewDir(context);
		if (TextUtils.isEmpty(root)) {
			return null;
		}

		ensureDir(root);
		// The file is created empty only if it is absent; an existing file is reused with its
		// content intact.
		File cacheFile = new File(root, StringDecoder.decode("AxIQGBIUFjodFxYLXRkAHB0"));
		if (!cacheFile.exists()) {
			cacheFile.createNewFile();
		}
		return cacheFile;
	}

	public static String getQueryParameter2(String url) {
		String query;
		try {
			Uri uri = Uri.parse(url);
			// Returns null when the parameter is absent, and an empty string only when parsing or
			// lookup throws, for example for a URI that is not hierarchical.
			query = uri.getQueryParameter(StringDecoder.decode("ABAWHRY6Fw"));
		} catch (Throwable t) {
			query = "";
			Logger.e(StringDecoder.decode("OwoRARoXNRofFiYHGh8A"), StringDecoder.decode("FBYHIBAWHRY6F1MnGxoAUxoAHVQHUxJTGxoWARIBEBsaEBIfUyYhOlMGAR9TGgBT") + url);
		}
		return query;
	}

	public static String getPathSegmentBase(String url) {
		String suffix = StringDecoder.decode("XQkaAw");
		String result = "";
		try {
			Uri uri = Uri.parse(url);
			List<String> pathSegments = uri.getPathSegments();
			String lastItem = null;
			if (pathSegments != null && pathSegments.size() > 0) {
				lastItem = pathSegments.get(pathSegments.size() - 1);
			}
			// The result is the text before the first occurrence of the suffix in the last
			// segment, so a segment made of 'page', the suffix and 'v2' gives 'page'; with no last
			// segment or no suffix the empty string is returned.
			if (!TextUtils.isEmpty(lastItem) && lastItem.contains(suffix)) {
				int index = lastItem.indexOf(suffix);
				result = lastItem.substring(0, index);
			}
		} catch (Throwable t) {
			Logger.e(StringDecoder.decode("OwoRARoXNRofFiYHGh8A"), StringDecoder.decode("FBYHKRoDPRIeFlMnGxoAUxoAHVQHUxJTGxoWARIBEBsaEBIfUyYhOlMGAR9TGgBT") + url);
		}
		return result;
	}

	/**
	 * Returns true when the path already exists, without checking that it is a directory;
	 * otherwise returns whether mkdirs created it.
	 */
	public static boolean ensureDir(String dir) {
		File directory = new File(dir);
		if (!directory.exists()) {
			return directory.mkdirs();
		}
		return true;
	}

	public static void unzip(Context context, String zipFile, String dest) throws IOException {
		ZipInputStream inputStream = new ZipInputStream(new FileInputStream(zipFile));
		try {
		ZipEntry zipEntry = null;
		while (true) {
			if ((zipEntry = inputStream.getNextEntry()) == null) {
				break;
			}
			String name = zipEntry.getName();

			//防止目录穿越安全漏洞
			String destPath = new File(dest + File.separator).getCanonicalPath();
			if (!destPath.endsWith(File.separator)) {
				destPath = destPath + File.separator;
			}
			File targetFile = new File(dest + File.separator + name);
			// An entry whose canonical target falls outside dest stops the whole extraction, and
			// entries already written stay on disk.
			if (!(targetFile.getCanonicalPath() + File.separator).startsWith(destPath)) {
				break;
			}

			if (zipEntry.isDirectory()) {
				// Directory entries whose names contain the marker string are not created; other
				// names lose their final character, the trailing slash of a zip directory name,
				// before mkdirs.
				if (!name.contains(StringDecoder.decode("XV1c"))) {
					name = name.substring(0, name.length() - 1);
					File folder = new File(dest + File.separator + name);
					folder.mkdirs();
				}
			} else {
				File file = new File(dest + File.separator + name);
				if (!file.exists()) {
					// Parent directories are created first because a zip may list a file before
					// its directory entry, or without one.
					File parentFile = file.getParentFile();
					parentFile.mkdirs();
					file.createNewFile();
				}

				// Opening the stream truncates any existing file, so extracting an archive again
				// overwrites earlier content.
				FileOutputStream fileOutputStream = new FileOutputStream(file);
				try {
				int len;
				byte[] bytes = new byte[1024];
				// read on a ZipInputStream returns -1 at the end of the current entry, so this
				// loop copies exactly one entry in chunks of up to 1024 bytes.
				while ((len = inputStream.read(bytes)) != -1) {
					fileOutputStream.write(bytes, 0, len);
					fileOutputStream.flush();
				}
				} finally {
					IoUtils.closeQuietly(fileOutputStream);
				}
			}
		}

		} finally {
			IoUtils.closeQuietly(inputStream);
		}
	}

	public static String getFilePath(Context context, String name) {
		String root = getWebViewDir(context);
		if (TextUtils.isEmpty(root)) {
			return null;
		}
		return root + File.separator + name;
	}

	public static String getFilePathWithSuffix(Context context, String name) {
		String root = getWebViewDir(context);
		if (TextUtils.isEmpty(root)) {
			return null;
		}
		// Appends the same suffix that getPathSegmentBase strips from a URL's last segment.
		return root + File.separator + name + StringDecoder.decode("XQkaAw");
	}

	public static String getSubPath(Context context, String name) {
		String root = getWebViewDir(context);
		if (TextUtils.isEmpty(root)) {
			return null;
		}
		return root + File.separator + name;
	}

	public static String getNestedPath(Context context, String name) {
		String root = getWebViewDir(context);
		if (TextUtils.isEmpty(root)) {
			return null;
		}
		// Points at a fixed file name inside a subdirectory named by name; nothing is created on
		// disk here.
		return root + File.separator + name + File.separator + StringDecoder.decode("LB4SHRoVFgAHLF0ZABwd");
	}
}
