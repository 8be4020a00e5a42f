/*
 * Native half of com.velvalin.icmp.ICMPv4Socket (library "ICMPv4Socket", Linux).
 *
 * A true raw socket (SOCK_RAW, IPPROTO_ICMP): the kernel leaves the echo identifier alone,
 * and the Java side keeps the send time in it. Sends carry only the ICMP message (no
 * IP_HDRINCL); receives deliver whole IPv4 packets, header included, which recv copies back
 * to back into the receive buffer for the Java side to parse one after the other.
 */
#include "icmp_common.h"
#include <string.h>
#include <netinet/in.h>
#include <netinet/ip.h>

/* Largest IPv4 packet; a read is tried only while this much room is left. */
#define MAX_PACKET 65535

JNIEXPORT jint JNICALL Java_com_velvalin_icmp_ICMPv4Socket_openSocket
    (JNIEnv *env, jclass cls, jintArray err)
{
    int rcvbuf = 1024 * 1024;
    int sd = socket(AF_INET, SOCK_RAW, IPPROTO_ICMP);
    if (sd < 0) {
        setError(env, err, errno);
        return -1;
    }
    /* a larger receive queue keeps replies to a burst of pings from being dropped */
    setsockopt(sd, SOL_SOCKET, SO_RCVBUF, &rcvbuf, sizeof(rcvbuf));
    return sd;
}

JNIEXPORT jint JNICALL Java_com_velvalin_icmp_ICMPv4Socket_setTTL
    (JNIEnv *env, jclass cls, jint sd, jint ttl)
{
    int value = ttl;
    return setsockopt(sd, IPPROTO_IP, IP_TTL, &value, sizeof(value)) == 0 ? 0 : errno;
}

JNIEXPORT jint JNICALL Java_com_velvalin_icmp_ICMPv4Socket_setDSCP
    (JNIEnv *env, jclass cls, jint sd, jint dscp)
{
    /* the DSCP is the upper six bits of the TOS byte */
    int tos = (dscp << 2) & 0xfc;
    return setsockopt(sd, IPPROTO_IP, IP_TOS, &tos, sizeof(tos)) == 0 ? 0 : errno;
}

JNIEXPORT jint JNICALL Java_com_velvalin_icmp_ICMPv4Socket_closeSocket
    (JNIEnv *env, jclass cls, jint sd)
{
    return closeSocket(sd);
}

JNIEXPORT jobject JNICALL Java_com_velvalin_icmp_ICMPv4Socket_openSend
    (JNIEnv *env, jclass cls, jint packetLen)
{
    return newBuffer(env, packetLen);
}

JNIEXPORT void JNICALL Java_com_velvalin_icmp_ICMPv4Socket_closeSend
    (JNIEnv *env, jclass cls, jobject buf)
{
    freeBuffer(env, buf);
}

JNIEXPORT jint JNICALL Java_com_velvalin_icmp_ICMPv4Socket_send
    (JNIEnv *env, jclass cls, jint sd, jbyteArray dest, jint destLen, jobject data,
     jint dataOffset, jint dataLen, jintArray err)
{
    struct sockaddr_in to;
    char *base = (*env)->GetDirectBufferAddress(env, data);
    jlong capacity = (*env)->GetDirectBufferCapacity(env, data);

    /* only IPv4 destinations, and only bytes inside the buffer */
    if (destLen != 4 || (*env)->GetArrayLength(env, dest) < 4 || base == NULL
        || dataOffset < 0 || dataLen < 0 || (jlong)dataOffset + dataLen > capacity) {
        setError(env, err, EINVAL);
        return -1;
    }
    memset(&to, 0, sizeof(to));
    to.sin_family = AF_INET;
    (*env)->GetByteArrayRegion(env, dest, 0, 4, (jbyte *)&to.sin_addr);

    return sendPacket(env, sd, base + dataOffset, dataLen, (struct sockaddr *)&to, sizeof(to), err);
}

JNIEXPORT jobject JNICALL Java_com_velvalin_icmp_ICMPv4Socket_openRecv
    (JNIEnv *env, jclass cls)
{
    return newBuffer(env, RECV_BUFFER_SIZE);
}

JNIEXPORT void JNICALL Java_com_velvalin_icmp_ICMPv4Socket_closeRecv
    (JNIEnv *env, jclass cls, jobject buf)
{
    freeBuffer(env, buf);
}

/*
 * Waits up to timeout ms (DEFAULT_POLL_MS when timeout is 0 or less) for packets, then reads
 * every packet already queued, as long as a whole packet still fits. Returns the number of
 * bytes written from the start of the buffer, 0 when nothing came. Only real errors go to
 * err[0]; a timeout, EINTR or EAGAIN is none. checkError is not used on this platform.
 */
JNIEXPORT jint JNICALL Java_com_velvalin_icmp_ICMPv4Socket_recv
    (JNIEnv *env, jclass cls, jint sd, jint checkError, jint timeout, jobject buffer,
     jintArray err)
{
    unsigned char *base = (*env)->GetDirectBufferAddress(env, buffer);
    jlong capacity = (*env)->GetDirectBufferCapacity(env, buffer);
    jlong total = 0;

    if (base == NULL) {
        setError(env, err, EINVAL);
        return 0;
    }
    if (!waitReadable(env, sd, timeout > 0 ? timeout : DEFAULT_POLL_MS, err))
        return 0;

    while (capacity - total >= MAX_PACKET) {
        ssize_t n = recvfrom(sd, base + total, MAX_PACKET, MSG_DONTWAIT, NULL, NULL);
        if (n < 0) {
            if (errno != EAGAIN && errno != EWOULDBLOCK && errno != EINTR)
                setError(env, err, errno);
            break;
        }
        /* keep only whole packets whose total length matches, or the batch misaligns */
        if (n >= (ssize_t)sizeof(struct ip)
            && ntohs(((struct ip *)(base + total))->ip_len) == n)
            total += n;
    }
    return (jint)total;
}
