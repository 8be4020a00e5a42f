/*
 * Helpers shared by the two native ICMP socket libraries (ICMPv4Socket.c and ICMPv6Socket.c);
 * each library is built on its own, so these are static functions included into both.
 */
#include <jni.h>
#include <errno.h>
#include <poll.h>
#include <stdlib.h>
#include <unistd.h>
#include <sys/socket.h>

/* 256 KiB, so one call can hand over a batch of packets. */
#define RECV_BUFFER_SIZE (256 * 1024)
/* Longest wait in recv when the caller gives no timeout, so the Java receive thread, which
 * holds the buffer lock during the call, lets close() in within this many milliseconds. */
#define DEFAULT_POLL_MS 20

static void setError(JNIEnv *env, jintArray err, int value)
{
    jint v = value;
    if (err != NULL && (*env)->GetArrayLength(env, err) > 0)
        (*env)->SetIntArrayRegion(env, err, 0, 1, &v);
}

static jint closeSocket(jint sd)
{
    return close(sd) == 0 ? 0 : errno;
}

/* A zeroed direct buffer of size bytes in native memory, freed by freeBuffer; NULL on failure. */
static jobject newBuffer(JNIEnv *env, jint size)
{
    void *mem;
    jobject buf;
    if (size <= 0 || (mem = calloc(1, size)) == NULL)
        return NULL;
    if ((buf = (*env)->NewDirectByteBuffer(env, mem, size)) == NULL)
        free(mem);
    return buf;
}

static void freeBuffer(JNIEnv *env, jobject buf)
{
    if (buf != NULL)
        free((*env)->GetDirectBufferAddress(env, buf));
}

/* sendto, again after EINTR; the bytes sent, or -1 with the error in err[0]. */
static jint sendPacket(JNIEnv *env, jint sd, const char *data, jint len,
                       const struct sockaddr *to, socklen_t toLen, jintArray err)
{
    ssize_t sent;
    do {
        sent = sendto(sd, data, len, 0, to, toLen);
    } while (sent < 0 && errno == EINTR);
    if (sent < 0) {
        setError(env, err, errno);
        return -1;
    }
    return (jint)sent;
}

/* Waits up to timeout ms for something to read; nonzero when there is. Only real errors go
 * to err[0]; EINTR is none. */
static int waitReadable(JNIEnv *env, jint sd, int timeout, jintArray err)
{
    struct pollfd pfd;
    int ready;
    pfd.fd = sd;
    pfd.events = POLLIN;
    pfd.revents = 0;
    ready = poll(&pfd, 1, timeout);
    if (ready < 0 && errno != EINTR)
        setError(env, err, errno);
    return ready > 0;
}
