package veldalio.translators;

import veldalio.StandardOutput;
import veldalio.TextFileTypeGetter;

import global.GlobalValues;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.poi.xwpf.converter.core.FileImageExtractor;
import org.apache.poi.xwpf.converter.core.FileURIResolver;
import org.apache.poi.xwpf.converter.xhtml.XHTMLConverter;
import org.apache.poi.xwpf.converter.xhtml.XHTMLOptions;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

public class DocxTranslator implements FileTranslator {

    /**
     * @param username the user that uploads the file.
     * @param file     the file that should be translated into HTML.
     * @return the StandardOutput object which includes the path to the HTML file.
     * @throws IOException from getHTMLFile()
     * @see FileTranslator#getStandardOutput(String, File)
     */
    @Override
    public StandardOutput getStandardOutput(String username, File file) throws IOException {
        // Resolving the target also creates the user directory and an empty fromDOCX.html before
        // the source file is checked.
        File targetFile = GlobalValues.getHTMLFile(username, TextFileTypeGetter.getTextFileType(file));

        // Checked only after the target exists, so a missing source leaves that empty HTML file in
        // place.
        if (!file.exists())
            throw new IOException("\u6748\u64b3\u53c6\u9428\u52ec\u6783\u6d60\u6735\u7b09\u701b\u6a3a\u6e6a");

        XWPFDocument document;
        // The document is read whole into memory, so the source is closed at once, also when reading
        // fails.
        try (InputStream in = new FileInputStream(file)) {
            document = new XWPFDocument(in);
        }
        // Extracted images are written into the HTML file's own directory, and their URIs resolve
        // against it.
        File imageFolderFile = new File(targetFile.getParentFile().getAbsolutePath());
        XHTMLOptions options = XHTMLOptions.create().URIResolver(new FileURIResolver(imageFolderFile));
        options.setExtractor(new FileImageExtractor(imageFolderFile));
        // Styles are emitted even when no content uses them.
        options.setIgnoreStylesIfUnused(false);
        options.setFragment(true);
        // Overwrites the empty file created while resolving the path.
        OutputStream out = new FileOutputStream(targetFile);
        XHTMLConverter.getInstance().convert(document, out, options);
        return new StandardOutput(targetFile);
    }
}
