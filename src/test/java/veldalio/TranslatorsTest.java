/*
 * Tests file translation end to end: the type comes from the file name, the factory picks the
 * translator, and the HTML lands under GlobalValues.PROJECT_DIR/htmlSaver/<username>. Sources are
 * built in a per-test temporary directory or read from the classpath. Results are checked by
 * content, by counting <img elements, and by whether the source file is still held open, as
 * /proc/self/fd shows.
 */
package veldalio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import global.GlobalValues;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TranslatorsTest {
    @TempDir
    Path dir;

    /** Translates the file as the program does: type from the name, translator from the factory. */
    private static String translate(String username, File file, String expectedName) throws Exception {
        // The chain assumes the name maps to a translator; an unrecognized type would give null
        // and a NullPointerException here.
        File html = TranslatorFactory.getFileTranslator(TextFileTypeGetter.getTextFileType(file))
                .getStandardOutput(username, file).getHtmlFile();
        // Canonical forms are compared so a relative, absolute or dot-containing spelling of the
        // same htmlSaver/<username>/<expectedName> path still matches.
        assertEquals(new File(GlobalValues.PROJECT_DIR + "/htmlSaver/" + username + "/" + expectedName)
                .getCanonicalFile(), html.getCanonicalFile());
        return Files.readString(html.toPath());
    }

    private static File resource(String name) throws Exception {
        // The resource must sit on the file system under the classpath root; File(URI) accepts
        // only file: URIs, not entries inside a jar.
        return new File(TranslatorsTest.class.getResource("/" + name).toURI());
    }

    /** Whether this process holds the file open, as /proc/self/fd shows where there is one. */
    private static boolean isOpen(File file) throws IOException {
        Path fds = Paths.get("/proc/self/fd");
        // Where /proc/self/fd is missing, as off Linux, the assumption aborts the calling test
        // instead of failing it.
        assumeTrue(Files.isDirectory(fds));
        try (DirectoryStream<Path> links = Files.newDirectoryStream(fds)) {
            for (Path link : links) {
                // Each descriptor is a symbolic link to what it has open; the target is compared
                // with the absolute path, so only an exact match counts.
                if (Files.readSymbolicLink(link).equals(file.toPath().toAbsolutePath()))
                    return true;
            }
        }
        return false;
    }

    @Test
    void fileTypeComesFromTheNameSuffixInAnyCase() {
        assertEquals(TextFileType.PDF, TextFileTypeGetter.getTextFileType(new File("REPORT.PDF")));
        assertEquals(TextFileType.DOC, TextFileTypeGetter.getTextFileType(new File("a.doc")));
        assertEquals(TextFileType.DOCX, TextFileTypeGetter.getTextFileType(new File("a.Docx")));
        assertEquals(TextFileType.EPUB, TextFileTypeGetter.getTextFileType(new File("b.epub")));
        assertEquals(TextFileType.UNRECOGNIZED, TextFileTypeGetter.getTextFileType(new File("notes.txt")));
        assertNull(TranslatorFactory.getFileTranslator(TextFileType.UNRECOGNIZED));
    }

    @Test
    void htmlFileIsCreatedUnderTheUserAndEscapingNamesAreRejected() throws IOException {
        File html = GlobalValues.getHTMLFile("carol", TextFileType.PDF);
        assertTrue(html.isFile());
        assertTrue(html.getPath().endsWith("htmlSaver/carol/fromPDF.html"));
        // A username that climbs out of htmlSaver with .. must give IOException rather than a
        // file.
        assertThrows(IOException.class, () -> GlobalValues.getHTMLFile("../x", TextFileType.PDF));
    }

    @Test
    void docxIsTranslatedToHtml() throws Exception {
        File docx = dir.resolve("notes.docx").toFile();
        XWPFDocument document = new XWPFDocument();
        document.createStyles();
        document.getDocument().getBody().addNewSectPr();
        document.createParagraph().createRun().setText("Overdue books are fined daily.");
        try (OutputStream out = new FileOutputStream(docx)) {
            document.write(out);
        }
        assertTrue(translate("dora", docx, "fromDOCX.html").contains("Overdue books are fined daily."));
    }

    @Test
    void docIsTranslatedToHtml() throws Exception {
        assertTrue(translate("dora", resource("sample.doc"), "fromDOC.html")
                .contains("The quick brown fox borrows a book."));
    }

    @Test
    void pdfIsTranslatedToOnePictureAPage() throws Exception {
        File pdf = dir.resolve("two-pages.pdf").toFile();
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.addPage(new PDPage());
            document.save(pdf);
        }
        String html = translate("erin", pdf, "fromPDF.html");
        // Splitting on "<img " gives one piece more than there are images: two pages give three
        // pieces, so 2.
        assertEquals(2, html.split("<img ").length - 1);
        assertTrue(html.contains("data:image/png;base64,"));
    }

    @Test
    void unlicensedEpubGivesItsFirstFourPagesInItsOwnHtmlFile() throws Exception {
        // book.epub has six chapters, one page each.
        File epub = resource("book.epub");
        // Six one-page chapters yield four pictures, since the unlicensed conversion keeps only
        // the first four pages.
        assertEquals(4, translate("erin", epub, "fromEPUB.html").split("<img ").length - 1);
        // After translation the EPUB must not remain open in this process.
        assertFalse(isOpen(epub));
    }

    @Test
    void missingSourceFileGivesIOException() {
        for (String name : new String[]{"missing.docx", "missing.pdf"}) {
            File missing = dir.resolve(name).toFile();
            // Both a missing DOCX and a missing PDF must end in an IOException.
            assertThrows(IOException.class, () -> TranslatorFactory
                    .getFileTranslator(TextFileTypeGetter.getTextFileType(missing)).getStandardOutput("frank", missing));
        }
    }

    @Test
    void damagedDocxGivesAnErrorAndIsNotLeftOpen() throws Exception {
        File docx = dir.resolve("cut.docx").toFile();
        XWPFDocument document = new XWPFDocument();
        document.createParagraph().createRun().setText("Cut short.");
        try (OutputStream out = new FileOutputStream(docx)) {
            document.write(out);
        }
        // Keeps only the first half of the bytes: the cast applies to the length before the
        // division, so a 10,000-byte file becomes 5,000 bytes.
        Files.write(docx.toPath(), Arrays.copyOf(Files.readAllBytes(docx.toPath()), (int) docx.length() / 2));
        assertThrows(IOException.class, () -> TranslatorFactory.getFileTranslator(TextFileType.DOCX).getStandardOutput("frank", docx));
        // The failed parse must still release the source file.
        assertFalse(isOpen(docx));
    }
}
