package veldalio.translators;

import veldalio.StandardOutput;
import veldalio.TextFileTypeGetter;

import global.GlobalValues;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.converter.WordToHtmlConverter;

public class DocTranslator implements FileTranslator {

    /**
     * @param username the user that uploads the file.
     * @param file     the file that should be translated into HTML.
     * @return the StandardOutput object which includes the path to the HTML file.
     * @see FileTranslator#getStandardOutput(String, File)
     */
    @Override
    public StandardOutput getStandardOutput(String username, File file) throws Exception {
        // As for DOCX, the empty fromDOC.html is created before the source is opened; a missing
        // source then throws FileNotFoundException.
        File targetFile = GlobalValues.getHTMLFile(username, TextFileTypeGetter.getTextFileType(file));

        try (InputStream in = new FileInputStream(file)) {
            WordToHtmlConverter converter = new WordToHtmlConverter(
                    DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument());
            converter.processDocument(new HWPFDocument(in));
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.METHOD, "html");
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            transformer.transform(new DOMSource(converter.getDocument()), new StreamResult(targetFile));
        }
        return new StandardOutput(targetFile);
    }
}
