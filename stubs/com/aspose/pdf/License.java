package com.aspose.pdf;

import java.io.InputStream;

/**
 * Stand-in for Aspose.PDF for Java's License: no licence can be had here, so every licence is
 * refused and Document stays unlicensed.
 */
public class License {
    public void setLicense(InputStream licenseStream) {
        throw new IllegalStateException("No licence is accepted by the Aspose.PDF stand-in");
    }
}
