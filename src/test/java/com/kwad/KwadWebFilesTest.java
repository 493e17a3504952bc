package com.kwad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.kwad.sdk.core.webview.storage.WebViewFiles;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** A web package unzips into the cache dir; an entry that climbs out of it stops the unzip. */
public class KwadWebFilesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void unzipWritesInsideDestAndStopsAtTraversal() throws Exception {
        File zip = tmp.newFile("pkg.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("page/index.html"));
            out.write("<html/>".getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("../evil.txt"));
            out.write("x".getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("later.txt"));
            out.write("y".getBytes(StandardCharsets.UTF_8));
        }
        File dest = tmp.newFolder("web", "dest");
        WebViewFiles.unzip(null, zip.getPath(), dest.getPath());

        assertEquals("<html/>", new String(Files.readAllBytes(new File(dest, "page/index.html").toPath()), StandardCharsets.UTF_8));
        assertFalse(new File(dest.getParentFile(), "evil.txt").exists());
        assertFalse(new File(dest, "later.txt").exists());
    }
}
