/*
 * Native half of com.velvalin.icmp.ICMPv6Socket (library "ICMPv6Socket", Linux).
 *
 * A true raw socket (SOCK_RAW, IPPROTO_ICMPV6) bound to the address the Java side chose. The
 * kernel fills in the ICMPv6 checksum of every send and delivers received messages without
 * the IPv6 header, so recv writes one record per message in the layout that
 * ICMPv6Packet(ByteBuffer) reads:
 *   [u16 big-endian length N][N bytes of the ICMPv6 message][1 byte address length][source address]
 */
#include "icmp_common.h"
#include <string.h>
#include <netinet/in.h>

/* Largest ICMPv6 message without jumbograms. */
#define MAX_MESSAGE 65535
/* A record: length, message, address length, address. */
#define MAX_RECORD (2 + MAX_MESSAGE + 1 + 16)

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
    return closeSocket(sd);
}

JNIEXPORT jobject JNICALL Java_com_velvalin_icmp_ICMPv6Socket_openSend
    (JNIEnv *env, jclass cls, jint size)
{
    return newBuffer(env, size);
}

JNIEXPORT void JNICALL Java_com_velvalin_icmp_ICMPv6Socket_closeSend
    (JNIEnv *env, jclass cls, jobject buf)
{
    freeBuffer(env, buf);
}

JNIEXPORT jint JNICALL Java_com_velvalin_icmp_ICMPv6Socket_send
    (JNIEnv *env, jclass cls, jint sd, jbyteArray address, jint addressLen, jobject buf,
     jint pos, jint len, jintArray err)
{
    struct sockaddr_in6 to;
    char *base = (*env)->GetDirectBufferAddress(env, buf);
    jlong capacity = (*env)->GetDirectBufferCapacity(env, buf);

    /* only IPv6 destinations, and only bytes inside the buffer */
    if (addressLen != 16 || (*env)->GetArrayLength(env, address) < 16 || base == NULL
        || pos < 0 || len < 0 || (jlong)pos + len > capacity) {
        setError(env, err, EINVAL);
        return -1;
    }
    memset(&to, 0, sizeof(to));
    to.sin6_family = AF_INET6;
    (*env)->GetByteArrayRegion(env, address, 0, 16, (jbyte *)&to.sin6_addr);

    return sendPacket(env, sd, base + pos, len, (struct sockaddr *)&to, sizeof(to), err);
}

JNIEXPORT jobject JNICALL Java_com_velvalin_icmp_ICMPv6Socket_openRecv
    (JNIEnv *env, jclass cls)
{
    return newBuffer(env, RECV_BUFFER_SIZE);
}

JNIEXPORT void JNICALL Java_com_velvalin_icmp_ICMPv6Socket_closeRecv
    (JNIEnv *env, jclass cls, jobject buf)
{
    freeBuffer(env, buf);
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
    jlong total = 0;

    if (base == NULL || pos < 0 || pos > capacity) {
        setError(env, err, EINVAL);
        return 0;
    }
    base += pos;
    capacity -= pos;
    if (len > 0 && len < capacity)
        capacity = len;

    if (!waitReadable(env, sd, DEFAULT_POLL_MS, err))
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
