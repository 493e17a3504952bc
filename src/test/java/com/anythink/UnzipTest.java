package com.anythink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.anythink.expressad.util.UnzipHelper;
import com.anythink.expressad.util.UnzipUtility;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import strings.codec.StringDecoder;

public class UnzipTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void unzipsEntriesAndReportsMissingOrNullInput() throws Exception {
        File zip = tmp.newFile("a.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("t.txt"));
            out.write("hello".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        String dest = tmp.newFolder("out").getPath();
        assertEquals(0, UnzipUtility.unzip(zip.getPath(), dest));
        // The separator appended to the directory is a hidden string, so the entry lands under
        // the directory path plus that undecoded text.
        File written = new File(dest + StringDecoder.decode("XA") + "t.txt");
        assertEquals("hello", new String(Files.readAllBytes(written.toPath()), StandardCharsets.UTF_8));
        assertEquals(1, UnzipUtility.unzip(new File(tmp.getRoot(), "none.zip").getPath(), dest));
        assertEquals(-1, UnzipUtility.unzip(null, dest));
        assertThrows(IOException.class, () -> UnzipHelper.unzip(new File(tmp.getRoot(), "none.zip").getPath(), dest));
    }
}
