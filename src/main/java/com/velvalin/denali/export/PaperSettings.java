/*
 * A serializable value with no fields, passed by value between processes.
 */
package com.velvalin.denali.export;

import java.io.Serializable;

/**
 * The paper to print on, as passed to a PdfPrintAgent. No code here reads it.
 */
public class PaperSettings implements Serializable {
    private static final long serialVersionUID = 1L;
}
