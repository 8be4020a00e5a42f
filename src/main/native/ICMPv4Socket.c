/*
 * Native half of com.velvalin.icmp.ICMPv4Socket (library "ICMPv4Socket", Linux).
 *
 * A true raw socket (SOCK_RAW, IPPROTO_ICMP): the kernel leaves the echo identifier alone,
 * and the Java side keeps the send time in it. Sends carry only the ICMP message (no
 * IP_HDRINCL); receives deliver whole IPv4 packets, header included, which recv copies back
 * to back into the receive buffer for the Java side to parse one after the other.
 */
#include <jni.h>
#include <errno.h>
#include <poll.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include <netinet/in.h>
#include <netinet/ip.h>
#include <sys/socket.h>

/* 256 KiB, so one call can hand over a batch of packets. */
#define RECV_BUFFER_SIZE (256 * 1024)
/* Largest IPv4 packet; a read is tried only while this much room is left. */
#define MAX_PACKET 65535
/* Longest wait in recv when the caller gives no timeout, so the Java receive thread, which
 * holds the buffer lock during the call, lets close() in within this many milliseconds. */
#define DEFAULT_POLL_MS 20

static void setError(JNIEnv *env, jintArray err, int value)
{
    jint v = value;
    if (err != NULL && (*env)->GetArrayLength(env, err) > 0)
        (*env)->SetIntArrayRegion(env, err, 0, 1, &v);
}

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
    return close(sd) == 0 ? 0 : errno;
}

JNIEXPORT jobject JNICALL Java_com_velvalin_icmp_ICMPv4Socket_openSend
    (JNIEnv *env, jclass cls, jint packetLen)
{
    void *mem;
    jobject buf;
    if (packetLen <= 0 || (mem = calloc(1, packetLen)) == NULL)
        return NULL;
    if ((buf = (*env)->NewDirectByteBuffer(env, mem, packetLen)) == NULL)
        free(mem);
    return buf;
}

JNIEXPORT void JNICALL Java_com_velvalin_icmp_ICMPv4Socket_closeSend
    (JNIEnv *env, jclass cls, jobject buf)
{
    if (buf != NULL)
        free((*env)->GetDirectBufferAddress(env, buf));
}

JNIEXPORT jint JNICALL Java_com_velvalin_icmp_ICMPv4Socket_send
    (JNIEnv *env, jclass cls, jint sd, jbyteArray dest, jint destLen, jobject data,
     jint dataOffset, jint dataLen, jintArray err)
{
    struct sockaddr_in to;
    char *base = (*env)->GetDirectBufferAddress(env, data);
    jlong capacity = (*env)->GetDirectBufferCapacity(env, data);
    ssize_t sent;

    /* only IPv4 destinations, and only bytes inside the buffer */
    if (destLen != 4 || (*env)->GetArrayLength(env, dest) < 4 || base == NULL
        || dataOffset < 0 || dataLen < 0 || (jlong)dataOffset + dataLen > capacity) {
        setError(env, err, EINVAL);
        return -1;
    }
    memset(&to, 0, sizeof(to));
    to.sin_family = AF_INET;
    (*env)->GetByteArrayRegion(env, dest, 0, 4, (jbyte *)&to.sin_addr);

    do {
        sent = sendto(sd, base + dataOffset, dataLen, 0, (struct sockaddr *)&to, sizeof(to));
    } while (sent < 0 && errno == EINTR);
    if (sent < 0) {
        setError(env, err, errno);
        return -1;
    }
    return (jint)sent;
}

JNIEXPORT jobject JNICALL Java_com_velvalin_icmp_ICMPv4Socket_openRecv
    (JNIEnv *env, jclass cls)
{
    return Java_com_velvalin_icmp_ICMPv4Socket_openSend(env, cls, RECV_BUFFER_SIZE);
}

JNIEXPORT void JNICALL Java_com_velvalin_icmp_ICMPv4Socket_closeRecv
    (JNIEnv *env, jclass cls, jobject buf)
{
    Java_com_velvalin_icmp_ICMPv4Socket_closeSend(env, cls, buf);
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
    struct pollfd pfd;
    jlong total = 0;
    int ready;

    if (base == NULL) {
        setError(env, err, EINVAL);
        return 0;
    }
    pfd.fd = sd;
    pfd.events = POLLIN;
    pfd.revents = 0;
    ready = poll(&pfd, 1, timeout > 0 ? timeout : DEFAULT_POLL_MS);
    if (ready < 0) {
        if (errno != EINTR)
            setError(env, err, errno);
        return 0;
    }
    if (ready == 0)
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
