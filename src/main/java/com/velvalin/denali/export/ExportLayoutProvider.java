package com.velvalin.denali.export;

import com.velvalin.gle.GGraph;

/**
 * One implementation per export format; the ExportData it returns holds text or bytes, never both.
 */
public interface ExportLayoutProvider {
	/**
	 * Returns the export type which is explicit expected for this
	 * as export layout provider.
	 * @return
	 */
	public ExportType getSupportedExportType();
	/**
	 * Returns the exported data conforming to the given ExportType and the given graph. The ExportData object can
	 * either be a CharSequence or a byte array depending on the export format.
	 * @param graph
	 * @return The exported layout data.
	 */
	public ExportData export(GGraph graph, ExportConfiguration exportConfiguration);
	/**
	 * Returns the display name of export layout provider.
	 * @return
	 */
    public String getName ();
}
