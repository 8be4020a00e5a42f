package com.velvalin.denali.export;

import java.rmi.Remote;

/**
 * The remote agent that prints pages to PDF, as seen by its stub. No code here calls it.
 */
public interface PdfPrintAgent extends Remote {
}
