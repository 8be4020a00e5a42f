package com.velvalin.gle;

/**
 * Stand-in for the graph of the graph layout package, which is not part of this project. It is
 * only the type of the graph that ExportLayoutProvider.export is given; nothing here builds one.
 */
public class GGraph {
}
