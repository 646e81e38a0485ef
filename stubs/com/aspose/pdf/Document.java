package com.aspose.pdf;

import com.openhtmltopdf.pdfboxout.PdfRendererBuilder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Stand-in for Aspose.PDF for Java's Document, for EPUB sources only: it reads the EPUB's spine
 * and renders its documents to one PDF with openhtmltopdf. It is never licensed, so save keeps
 * only the first 4 pages.
 */
public class Document {
    private static final int UNLICENSED_PAGES = 4;

    /** The spine's documents in reading order, as jar: URIs into the EPUB. */
    private final List<String> spine = new ArrayList<>();

    public Document(String epubPath, EpubLoadOptions options) throws IOException {
        String epubUri = "jar:" + new File(epubPath).toURI() + "!/";
        try (ZipFile epub = new ZipFile(epubPath)) {
            Element rootfile = (Element) parse(epub, "META-INF/container.xml")
                    .getElementsByTagNameNS("*", "rootfile").item(0);
            String opfPath = rootfile.getAttribute("full-path");
            String opfDir = opfPath.substring(0, opfPath.lastIndexOf('/') + 1);
            org.w3c.dom.Document opf = parse(epub, opfPath);
            Map<String, String> manifest = new HashMap<>();
            NodeList items = opf.getElementsByTagNameNS("*", "item");
            for (int i = 0; i < items.getLength(); i++) {
                Element item = (Element) items.item(i);
                manifest.put(item.getAttribute("id"), item.getAttribute("href"));
            }
            NodeList itemrefs = opf.getElementsByTagNameNS("*", "itemref");
            for (int i = 0; i < itemrefs.getLength(); i++) {
                String href = manifest.get(((Element) itemrefs.item(i)).getAttribute("idref"));
                spine.add(epubUri + opfDir + href);
            }
        }
    }

    private static org.w3c.dom.Document parse(ZipFile epub, String entry) throws IOException {
        try (InputStream in = epub.getInputStream(epub.getEntry(entry))) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            return factory.newDocumentBuilder().parse(in);
        } catch (ParserConfigurationException | SAXException e) {
            throw new IOException("Unreadable EPUB entry " + entry, e);
        }
    }

    public static boolean isLicensed() {
        return false;
    }

    public void save(String pdfPath) throws IOException {
        // Uncached, each jar: URI opens the EPUB afresh and closes it after reading, so the EPUB is not
        // held open and a new file at the same path is read anew.
        URLConnection.setDefaultUseCaches("jar", false);
        try (PDDocument pdf = new PDDocument()) {
            for (String uri : spine) {
                PdfRendererBuilder builder = new PdfRendererBuilder();
                builder.usePDDocument(pdf).withUri(uri);
                builder.buildPdfRenderer().createPDFWithoutClosing();
            }
            while (!isLicensed() && pdf.getNumberOfPages() > UNLICENSED_PAGES) {
                pdf.removePage(UNLICENSED_PAGES);
            }
            pdf.save(pdfPath);
        }
    }
}
