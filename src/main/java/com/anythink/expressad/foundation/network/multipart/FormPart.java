/*
 * Describes one multipart section: name, file name, content type, and a payload held either as an
 * open InputStream or as a byte array, plus its length. FormRequest uses stream when it is
 * non-null and data otherwise.
 */
package com.anythink.expressad.foundation.network.multipart;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.Serializable;

import strings.codec.StringDecoder;

public final class FormPart implements Serializable {
    public String name;

    public String fileName;

    public File file;

    public InputStream stream;

    public long length;

    public byte[] data;

    /**
     * Starts as a decoded default. The file and byte-array constructors keep it when given null;
     * the stream constructor assigns whatever it is given, null included.
     */
    public String contentType = StringDecoder.decode("EgMDHxoQEgcaHB1cHBAHFgdeAAcBFhIe");

    public final long getLength() {
        return length;
    }

    public final File getFile() {
        return file;
    }

    public final InputStream getStream() {
        return stream;
    }

    public final byte[] getData() {
        return data;
    }

    public final String getName() {
        return name;
    }

    public final String getFileName() {
        return fileName;
    }

    public final String getContentType() {
        return contentType;
    }

    private void setName(String name) {
        this.name = name;
    }

    private void setFileName(String fileName) {
        this.fileName = fileName;
    }

    private void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * length is widened from int, so a stream part's stated size is limited to the int range.
     */
    public FormPart(InputStream stream, int length, String name, String fileName, String contentType) {
        this.name = name;
        this.fileName = fileName;
        this.stream = stream;
        this.length = (long) length;
        this.contentType = contentType;
    }

    /**
     * Opens the file immediately, and a missing file becomes IllegalArgumentException. length is
     * the file size at construction time.
     */
    public FormPart(String name, File file, String fileName, String contentType) {
        this.name = name;
        this.fileName = fileName;
        try {
            this.stream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        this.length = file.length();
        if (contentType != null) {
            this.contentType = contentType;
        }
        this.file = file;
    }

    /**
     * The array is stored as given. length is kept separately, but FormRequest writes the full
     * array.
     */
    public FormPart(String name, byte[] data, long length, String fileName, String contentType) {
        this.name = name;
        this.fileName = fileName;
        this.data = data;
        this.length = length;
        if (contentType != null) {
            this.contentType = contentType;
        }
    }
}
