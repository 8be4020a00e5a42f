/*
 * Client-side RMI stub for PdfPrintAgent with four print overloads. They differ only in how many
 * of the URL, file name, title, paper settings and printer name they pass. Each overload packs its
 * arguments into an array and calls DenaliRemoteStub.invokeRemote with the inherited remote
 * reference, its own Method resolved by reflection and its own fixed long identifier. It then
 * casts the result to AsynchronousReply. The four Methods are looked up once, on this stub class,
 * in the static initializer, and any throwable there or during a call is rethrown as is.
 */
package com.velvalin.denali.export;

import com.velvalin.denali.agents.AsynchronousReply;
import com.velvalin.denali.proxybeans.DenaliRemoteStub;

import java.lang.reflect.Method;
import java.net.URL;
import java.rmi.Remote;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class PdfPrintAgentImpl_Stub
extends RemoteStub
implements Remote, PdfPrintAgent {
    private static final long serialVersionUID = 2L;
    private static Method $method_print_0;
    private static Method $method_print_1;
    private static Method $method_print_2;
    private static Method $method_print_3;
    static {
        try {
            // Each lookup names the exact parameter list of one overload, so each Method field
            // matches one overload below. A failed lookup stops the class from being initialized.
            $method_print_0 = Class.forName("com.velvalin.denali.export.PdfPrintAgentImpl_Stub").getMethod("print", new Class[]{Class.forName("java.net.URL"), Class.forName("java.lang.String"), Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.export.PaperSettings"), Class.forName("java.lang.String")});
            $method_print_1 = Class.forName("com.velvalin.denali.export.PdfPrintAgentImpl_Stub").getMethod("print", new Class[]{Class.forName("java.net.URL"), Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.export.PaperSettings")});
            $method_print_2 = Class.forName("com.velvalin.denali.export.PdfPrintAgentImpl_Stub").getMethod("print", new Class[]{Class.forName("java.net.URL"), Class.forName("java.lang.String")});
            $method_print_3 = Class.forName("com.velvalin.denali.export.PdfPrintAgentImpl_Stub").getMethod("print", new Class[]{Class.forName("java.net.URL")});
        }
        catch (Throwable e) {
            throw PdfPrintAgentImpl_Stub.$rethrow(e);
        }
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException $rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public AsynchronousReply print(URL pageUrl, String fileName, String title, PaperSettings pageSettings, String printerName) {
        try {
            // The order of the array must match the parameter list of $method_print_0, because the
            // arguments travel by position.
            return (AsynchronousReply)DenaliRemoteStub.invokeRemote(this.ref, this, $method_print_0, new Object[]{pageUrl, fileName, title, pageSettings, printerName}, 6897791588201452124L);
        }
        catch (Throwable throwable) {
            // Checked exceptions from the call reach the caller unchanged, even though print
            // declares none.
            throw PdfPrintAgentImpl_Stub.$rethrow(throwable);
        }
    }

    public AsynchronousReply print(URL pageUrl, String fileName, PaperSettings pageSettings) {
        try {
            return (AsynchronousReply)DenaliRemoteStub.invokeRemote(this.ref, this, $method_print_1, new Object[]{pageUrl, fileName, pageSettings}, 3595223120554477012L);
        }
        catch (Throwable throwable) {
            throw PdfPrintAgentImpl_Stub.$rethrow(throwable);
        }
    }

    public AsynchronousReply print(URL pageUrl, String fileName) {
        try {
            return (AsynchronousReply)DenaliRemoteStub.invokeRemote(this.ref, this, $method_print_2, new Object[]{pageUrl, fileName}, -5877857854464646293L);
        }
        catch (Throwable throwable) {
            throw PdfPrintAgentImpl_Stub.$rethrow(throwable);
        }
    }

    /**
     * The shortest form sends only the page URL; the other settings are left to the receiving
     * side.
     */
    public AsynchronousReply print(URL pageUrl) {
        try {
            return (AsynchronousReply)DenaliRemoteStub.invokeRemote(this.ref, this, $method_print_3, new Object[]{pageUrl}, -6242932237068074519L);
        }
        catch (Throwable throwable) {
            throw PdfPrintAgentImpl_Stub.$rethrow(throwable);
        }
    }

    public PdfPrintAgentImpl_Stub(RemoteRef remoteRef) {
        super(remoteRef);
    }
}
