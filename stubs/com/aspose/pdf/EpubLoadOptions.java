package com.aspose.pdf;

/**
 * Stand-in for Aspose.PDF for Java's EpubLoadOptions: it tells Document that the source is an
 * EPUB and carries no options.
 */
public class EpubLoadOptions {
}
