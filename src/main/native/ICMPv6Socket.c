/*
 * Native half of com.velvalin.icmp.ICMPv6Socket (library "ICMPv6Socket", Linux).
 *
 * A true raw socket (SOCK_RAW, IPPROTO_ICMPV6) bound to the address the Java side chose. The
 * kernel fills in the ICMPv6 checksum of every send and delivers received messages without
 * the IPv6 header, so recv writes one record per message in the layout that
 * ICMPv6Packet(ByteBuffer) reads:
 *   [u16 big-endian length N][N bytes of the ICMPv6 message][1 byte address length][source address]
 */
#include <jni.h>
#include <errno.h>
#include <poll.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include <netinet/in.h>
#include <sys/socket.h>

/* 256 KiB, so one call can hand over a batch of messages. */
#define RECV_BUFFER_SIZE (256 * 1024)
/* Largest ICMPv6 message without jumbograms. */
#define MAX_MESSAGE 65535
/* A record: length, message, address length, address. */
#define MAX_RECORD (2 + MAX_MESSAGE + 1 + 16)
/* Longest wait in recv when the caller gives no length, so the Java receive thread, which
 * holds the buffer lock during the call, lets close() in within this many milliseconds. */
#define DEFAULT_POLL_MS 20

static void setError(JNIEnv *env, jintArray err, int value)
{
    jint v = value;
    if (err != NULL && (*env)->GetArrayLength(env, err) > 0)
        (*env)->SetIntArrayRegion(env, err, 0, 1, &v);
}

JNIEXPORT jint JNICALL Java_com_velvalin_icmp_ICMPv6Socket_openSocket
    (JNIEnv *env, jclass cls, jintArray err, jbyteArray address, jint addressLen)
{
    struct sockaddr_in6 home;
    int rcvbuf = 1024 * 1024;
    int sd;

    if (addressLen != 16 || (*env)->GetArrayLength(env, address) < 16) {
        setError(env, err, EINVAL);
        return -1;
    }
    if ((sd = socket(AF_INET6, SOCK_RAW, IPPROTO_ICMPV6)) < 0) {
        setError(env, err, errno);
        return -1;
    }
    memset(&home, 0, sizeof(home));
    home.sin6_family = AF_INET6;
    (*env)->GetByteArrayRegion(env, address, 0, 16, (jbyte *)&home.sin6_addr);
    if (bind(sd, (struct sockaddr *)&home, sizeof(home)) != 0) {
        setError(env, err, errno);
        close(sd);
        return -1;
    }
    /* a larger receive queue keeps replies to a burst of pings from being dropped */
    setsockopt(sd, SOL_SOCKET, SO_RCVBUF, &rcvbuf, sizeof(rcvbuf));
    return sd;
}

JNIEXPORT jint JNICALL Java_com_velvalin_icmp_ICMPv6Socket_setTTL
    (JNIEnv *env, jclass cls, jint sd, jint ttl)
{
    int value = ttl;
    return setsockopt(sd, IPPROTO_IPV6, IPV6_UNICAST_HOPS, &value, sizeof(value)) == 0 ? 0 : errno;
}

JNIEXPORT jint JNICALL Java_com_velvalin_icmp_ICMPv6Socket_closeSocket
    (JNIEnv *env, jclass cls, jint sd)
{
    return close(sd) == 0 ? 0 : errno;
}

JNIEXPORT jobject JNICALL Java_com_velvalin_icmp_ICMPv6Socket_openSend
    (JNIEnv *env, jclass cls, jint size)
{
    void *mem;
    jobject buf;
    if (size <= 0 || (mem = calloc(1, size)) == NULL)
        return NULL;
    if ((buf = (*env)->NewDirectByteBuffer(env, mem, size)) == NULL)
        free(mem);
    return buf;
}

JNIEXPORT void JNICALL Java_com_velvalin_icmp_ICMPv6Socket_closeSend
    (JNIEnv *env, jclass cls, jobject buf)
{
    if (buf != NULL)
        free((*env)->GetDirectBufferAddress(env, buf));
}

JNIEXPORT jint JNICALL Java_com_velvalin_icmp_ICMPv6Socket_send
    (JNIEnv *env, jclass cls, jint sd, jbyteArray address, jint addressLen, jobject buf,
     jint pos, jint len, jintArray err)
{
    struct sockaddr_in6 to;
    char *base = (*env)->GetDirectBufferAddress(env, buf);
    jlong capacity = (*env)->GetDirectBufferCapacity(env, buf);
    ssize_t sent;

    /* only IPv6 destinations, and only bytes inside the buffer */
    if (addressLen != 16 || (*env)->GetArrayLength(env, address) < 16 || base == NULL
        || pos < 0 || len < 0 || (jlong)pos + len > capacity) {
        setError(env, err, EINVAL);
        return -1;
    }
    memset(&to, 0, sizeof(to));
    to.sin6_family = AF_INET6;
    (*env)->GetByteArrayRegion(env, address, 0, 16, (jbyte *)&to.sin6_addr);

    do {
        sent = sendto(sd, base + pos, len, 0, (struct sockaddr *)&to, sizeof(to));
    } while (sent < 0 && errno == EINTR);
    if (sent < 0) {
        setError(env, err, errno);
        return -1;
    }
    return (jint)sent;
}

JNIEXPORT jobject JNICALL Java_com_velvalin_icmp_ICMPv6Socket_openRecv
    (JNIEnv *env, jclass cls)
{
    return Java_com_velvalin_icmp_ICMPv6Socket_openSend(env, cls, RECV_BUFFER_SIZE);
}

JNIEXPORT void JNICALL Java_com_velvalin_icmp_ICMPv6Socket_closeRecv
    (JNIEnv *env, jclass cls, jobject buf)
{
    Java_com_velvalin_icmp_ICMPv6Socket_closeSend(env, cls, buf);
}

/*
 * Writes records from buffer index pos, in the len bytes after it (the rest of the buffer
 * when len is 0 or less). Waits up to DEFAULT_POLL_MS for a message, then takes every message
 * already queued while a whole record still fits. Returns the number of bytes written, 0 when
 * nothing came. Only real errors go to err[0]; a timeout, EINTR or EAGAIN is none.
 */
JNIEXPORT jint JNICALL Java_com_velvalin_icmp_ICMPv6Socket_recv
    (JNIEnv *env, jclass cls, jint sd, jint pos, jint len, jobject buf, jintArray err)
{
    unsigned char *base = (*env)->GetDirectBufferAddress(env, buf);
    jlong capacity = (*env)->GetDirectBufferCapacity(env, buf);
    struct pollfd pfd;
    jlong total = 0;
    int ready;

    if (base == NULL || pos < 0 || pos > capacity) {
        setError(env, err, EINVAL);
        return 0;
    }
    base += pos;
    capacity -= pos;
    if (len > 0 && len < capacity)
        capacity = len;

    pfd.fd = sd;
    pfd.events = POLLIN;
    pfd.revents = 0;
    ready = poll(&pfd, 1, DEFAULT_POLL_MS);
    if (ready < 0) {
        if (errno != EINTR)
            setError(env, err, errno);
        return 0;
    }
    if (ready == 0)
        return 0;

    while (capacity - total >= MAX_RECORD) {
        unsigned char *record = base + total;
        struct sockaddr_in6 from;
        socklen_t fromLen = sizeof(from);
        ssize_t n = recvfrom(sd, record + 2, MAX_MESSAGE, MSG_DONTWAIT,
                             (struct sockaddr *)&from, &fromLen);
        if (n < 0) {
            if (errno != EAGAIN && errno != EWOULDBLOCK && errno != EINTR)
                setError(env, err, errno);
            break;
        }
        if (n == 0)
            continue;
        record[0] = (unsigned char)(n >> 8);
        record[1] = (unsigned char)n;
        record[2 + n] = 16;
        memcpy(record + 3 + n, &from.sin6_addr, 16);
        total += 2 + n + 1 + 16;
    }
    return (jint)total;
}
