/*
 * Encrypts or decrypts byte arrays with a block cipher whose names come from StringDecoder, and
 * sends file contents over HTTP. encrypt and encryptNoHeader both go through cipher, which
 * prepends a 16-byte length header from prependLength unless noHeader is set. cipherWith passes
 * the mode straight through and never adds that header. verifyWithRetry calls verifyFile up to
 * twice; verifyFile reads the file with readFile and hands non-empty content to uploadData, which
 * wraps it between a header and footer built from decoded strings and the an value. Failures in
 * the file and network methods are caught and returned as false or null.
 */
package com.uc.crashsdk.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import strings.codec.StringDecoder;

public class CryptoUtil {
	public static String text = "";

	/**
	 * Encrypts with the length header added first, so the ciphertext is 16 bytes of plaintext
	 * longer than encryptNoHeader's output before padding.
	 */
	public static byte[] encrypt(byte[] data, byte[] key) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		return cipher(data, key, true, false);
	}

	public static byte[] encryptNoHeader(byte[] data, byte[] key) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		return cipher(data, key, true, true);
	}

	/**
	 * No header is ever added or removed here, so decrypting output of encrypt returns the 16
	 * header bytes ahead of the original data.
	 */
	public static byte[] cipherWith(byte[] data, byte[] key, boolean encrypt) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		return cipher(data, key, encrypt, true);
	}

	/**
	 * A missing or empty file returns false without contacting the server, and any exception from
	 * reading or uploading is logged through FileUtil.logQuietly and becomes false.
	 */
	public static boolean verifyFile(File file, String an, String uploadUrl) {
		try {
			byte[] content = readFile(file);
			if(content != null && content.length != 0) {
				return uploadData(content, an, uploadUrl);
			} else {
				return false;
			}
		} catch (Exception e) {
			FileUtil.logQuietly(e);
			return false;
		}
	}
	
	public static byte[] cipher(byte[] data, byte[] key, boolean encrypt, boolean noHeader) throws InvalidAlgorithmParameterException, InvalidKeyException,
					NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		// The IV is the same 16 zero bytes on every call, so encryption and decryption agree
		// without the IV travelling with the data.
		IvParameterSpec ivSpec = new IvParameterSpec(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		// The key length must suit the decoded algorithm, or cipher.init throws
		// InvalidKeyException to the caller.
		SecretKeySpec keySpec = new SecretKeySpec(key, StringDecoder.decode("MjYg"));
		Cipher cipher = Cipher.getInstance(StringDecoder.decode("MjYgXDAxMFwjODAgRiMSFxcaHRQ"));
		cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, keySpec, ivSpec);
		if(encrypt) {  // encrypt
			// The header is added only on the encrypt path; the decrypt path returns doFinal's
			// output unchanged.
			if(!noHeader) {
				data = prependLength(data);
			}

			return cipher.doFinal(data);  
		} else {  // decrypt
			return cipher.doFinal(data);
		}
	}

	public static byte[] prependLength(byte[] data) {
		// For 5 bytes of data the result is 21 bytes: bytes 0 to 3 hold the length little-endian
		// (5, 0, 0, 0), bytes 4 to 15 are zero, and the data starts at byte 16.
		byte[] result = new byte[16 + data.length];
		int length = data.length;
		result[0] = (byte)(length >> 0 & 255);
		result[1] = (byte)(length >> 8 & 255);
		result[2] = (byte)(length >> 16 & 255);
		result[3] = (byte)(length >> 24 & 255);

		// Java already zero-fills new arrays, so this loop only makes the padding explicit.
		for(int index = 4; index < 16; ++index) {
			result[index] = 0;
		}

		System.arraycopy(data, 0, result, 16, data.length);
		return result;
	}
	
	/**
	 * A new array is returned each call, so a caller can change its copy without affecting later
	 * callers.
	 */
	public static byte[] getMagicBytes() {
		return new byte[]{48, 25, 6, 55};
	}

	/**
	 * Returns the response body only for HTTP 200; any other status or any Throwable, including a
	 * null body, yields null after the finally block closes everything.
	 */
	public static byte[] postBytes(String url, byte[] body) {
		HttpURLConnection connection = null;
		OutputStream outputStream = null;
		InputStream inputStream = null;
		ByteArrayOutputStream responseBuffer = null;

		try {
			URL target = new URL(url);
			connection = (HttpURLConnection)target.openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod(StringDecoder.decode("IzwgJw"));
			connection.setUseCaches(false);
			connection.setRequestProperty(StringDecoder.decode("MBwdBxYdB14nCgMW"), StringDecoder.decode("EgMDHxoQEgcaHB1cC14EBAReFRwBHl4GAR8WHRAcFxYX"));
			connection.setRequestProperty(StringDecoder.decode("MBwdBxYdB14_Fh0UBxs"), String.valueOf(body.length));
			outputStream = connection.getOutputStream();
			outputStream.write(body);
			if(connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				inputStream = connection.getInputStream();
				byte[] chunk = new byte[1024];
				// available() only sizes the buffer's starting capacity; the ByteArrayOutputStream
				// grows as chunks are written.
				responseBuffer = new ByteArrayOutputStream(inputStream.available());
	
				while(true) {
					int read = inputStream.read(chunk);
					if(read == -1) {
						// Returning from inside the try still runs the finally block, so the
						// streams and connection are closed before the caller gets the bytes.
						body = responseBuffer.toByteArray();
						return body;
					}
	
					responseBuffer.write(chunk, 0, read);
				}
			}
		} catch (Throwable e) {
			;
		} finally {
			FileUtil.closeQuietly(outputStream);
			FileUtil.closeQuietly(inputStream);
			FileUtil.closeQuietly(responseBuffer);
			if(connection != null) {
				try {
					connection.disconnect();
				} catch (Throwable e) {
					;
				}
			}
			
		}

		return null;
	}

	/**
	 * Copies exactly four bytes into dest at offset..offset+3; the assert is checked only when
	 * assertions are enabled, and a shorter src or too small dest throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static void putBytesAt(byte[] dest, int offset, byte[] src) {
		assert src.length == 4;

		for(int index = 0; index < 4; ++index) {
			dest[index + offset] = src[index];
		}

	}

	/**
	 * Returns null when the path is not a regular file or when reading throws. An empty file gives
	 * an empty array, which verifyFile treats as nothing to send.
	 */
	public static byte[] readFile(File file) {
		if(!file.isFile()) {
			return null;
		} else {
			int length = 0;
			FileInputStream fileStream = null;
			BufferedInputStream bufferedStream = null;
			byte[] result = null;

			try {
				// The length is cast to int, which sets the size of the single buffer filled
				// below.
				length = (int)file.length();
				fileStream = new FileInputStream(file);
				bufferedStream = new BufferedInputStream(fileStream);
				byte[] buffer = new byte[length];
				
				result = buffer;
				int offset = 0;

				// Reads until the buffer is full or the stream ends; on an early end, result is
				// already the full-size buffer, whose unread tail stays zero.
				do {
					if(offset >= length) {
						result = buffer;
						break;
					}

					int read = bufferedStream.read(buffer, offset, length - offset);
					if(-1 == read) {
						break;
					}
					
					offset += read;
					
				} while (true);   // 循环读取字节
				
			} catch (Exception e) {
				FileUtil.logError(e);
				result = null;
			} finally {
				FileUtil.closeQuietly(bufferedStream);
				FileUtil.closeQuietly(fileStream);
			}
			
			return result;
			
		}
	}

	/**
	 * Makes two attempts at most; after each failed attempt a decoded message with an appended is
	 * logged, so two failures log twice.
	 */
	public static boolean verifyWithRetry(File file, String an, String uploadUrl) {
		for(int attempt = 0; attempt < 2; ++attempt) {
			if(verifyFile(file, an, uploadUrl)) {
				return true;
			}

			StringBuilder message = new StringBuilder(StringDecoder.decode("BgMfHBIXUwcBClMSFBIaHUlT"));
			message.append(an);
			Logger.log(StringDecoder.decode("EAESABsAFxg"), message.toString());
		}

		return false;
	}

	public static boolean uploadData(byte[] uploadContent, String an, String uploadUrl) {
		// The same decoded tag is used for the retry log in verifyWithRetry.
		String TAG = StringDecoder.decode("EAESABsAFxg");
		StringBuilder startMessage = new StringBuilder(StringDecoder.decode("JgMfHBIXGh0UUwccUw"));
		startMessage.append(uploadUrl);
		Logger.log(startMessage.toString());
		HttpURLConnection connection = null;
		OutputStream outputStream = null;
		InputStream inputStream = null;
		ByteArrayOutputStream responseBuffer = null;
		
		try {
			URL target = new URL(uploadUrl);
			connection = (HttpURLConnection)target.openConnection();
			// Allows 10 seconds to connect and 60 to read, longer than the 5-second limits in
			// postBytes.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(60000);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod(StringDecoder.decode("IzwgJw"));
			connection.setUseCaches(false);
			StringBuilder header = new StringBuilder();
			header.append(StringDecoder.decode("Xl5eXl5eXl5eXl5eGgkiQUpDGDsbRRRAKh1BOhYKOTAcEH55"));
			header.append(StringDecoder.decode("MBwdBxYdB143GgADHAAaBxocHUlTFRwBHl4XEgcSSFMdEh4WTlEVGh8WUUg"));
			header.append(StringDecoder.decode("UxUaHxYdEh4WTlE"));
			header.append(an);
			header.append(StringDecoder.decode("UX55"));
			header.append(StringDecoder.decode("MBwdBxYdB14nCgMWSVMSAwMfGhASBxocHVwcEAcWB14ABwEWEh5-eQ"));
			header.append(StringDecoder.decode("fnk"));
			String footer = StringDecoder.decode("fnleXl5eXl5eXl5eXl4aCSJBSkMYOxtFFEAqHUE6Fgo5MBwQXl5-eQ");
			// The declared length is header.length() plus the content length plus a fixed 40; it
			// counts chars of the header, not encoded bytes.
			int contentLength = 40 + header.length() + uploadContent.length;
			connection.setRequestProperty(StringDecoder.decode("MBwdBxYdB14nCgMW"), StringDecoder.decode("HgYfBxoDEgEHXBUcAR5eFxIHEkhTERwGHRcSAQpOXl5eXl5eXl5eXhoJIkFKQxg7G0UUQCodQToWCjkwHBA"));
			connection.setRequestProperty(StringDecoder.decode("MBwdBxYdB143GgADHAAaBxocHQ"), new StringBuilder(StringDecoder.decode("FRwBHl4XEgcSSFMdEh4WTlEVGh8WUUhTFRofFh0SHhZO")).append(an).toString());
			connection.setRequestProperty(StringDecoder.decode("MBwdBxYdB14_Fh0UBxs"), String.valueOf(contentLength));
			outputStream = connection.getOutputStream();
			
			// Header, content and footer must be written in this order as one body; getBytes uses
			// the platform default charset.
			outputStream.write(header.toString().getBytes());
			outputStream.write(uploadContent);
			outputStream.write(footer.getBytes());
			
			// getResponseCode sends the request and blocks until the status arrives, which is then
			// logged under TAG.
			int retCode = connection.getResponseCode();
			StringBuilder codeMessage = new StringBuilder(StringDecoder.decode("IRYAAxwdABZTEBwXFklT"));
			codeMessage.append(retCode);
			Logger.log(TAG, codeMessage.toString());
			if(retCode == HttpURLConnection.HTTP_OK) {  // OK
				inputStream = connection.getInputStream();
	
				byte[] chunk = new byte[1024];
				responseBuffer = new ByteArrayOutputStream(inputStream.available());
				while(true) {
					int read = inputStream.read(chunk);
					if(read == -1) {
						break;
					}
	
					responseBuffer.write(chunk, 0, read);  // 也就是边读边写
				}

				byte[] response = responseBuffer.toByteArray();
				if(response == null) {
					return false;
				}
				
				// Any 200 counts as success whatever the body says; the body is only decoded with
				// the default charset and logged.
				StringBuilder responseMessage = new StringBuilder(StringDecoder.decode("PxwUUwYDHxwSF1MBFgADHB0AFklT")).append(new String(response));
				Logger.log(TAG, responseMessage.toString());
				return true;
			}
		} catch (Throwable e) {
			// Errors are logged through FileUtil.logError and fall through to return false.
			FileUtil.logError(e);
		} finally {
			FileUtil.closeQuietly(outputStream);
			FileUtil.closeQuietly(inputStream);
			FileUtil.closeQuietly(responseBuffer);
			if(connection != null) {
				try {
					connection.disconnect();
				} catch (Throwable e) {
					;
				}
			}
			
		}
		
		// Reached for every non-200 status and after any caught Throwable.
		return false;
	}

}
