/*
 * Receives walk results one Binding at a time, then a QueryException-carrying completion call.
 */
package com.velvalin.snmp;

public interface WalkResultHandler {

    void handle(Binding binding);


    void done(QueryException exception);

}
