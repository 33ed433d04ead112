/*
 * Stand-in for the driver of the CMC7 check reader (LeitorCM7C.dll), a device these machines lack.
 * It implements LeitorCM7C's four native methods through JNI and answers with LeitorCM7C's own
 * codes. The "check in the reader" is the text file named by the environment variable
 * LEITORCM7C_DOCUMENTO; its first line is the CMC7 line that a read returns.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include <unistd.h>

#define SUCESSO 0
#define CMD_EM_EXECUCAO 1
#define OUTRO_CMD_EXEC 2
#define CMD_CANCELADO 3
#define NAO_HA_CMD_EM_EXEC 6
#define ERR_PARAM_INVALIDO 52
#define ERR_TIME_OUT_EXEC 54

/* State of the asynchronous read: none, running or cancelled (until the next poll). */
enum { PARADO, LENDO, CANCELADO };
static int estado = PARADO;
static long limite;

/* Milliseconds of a steady clock. */
static long agora(void)
{
    struct timespec t;

    clock_gettime(CLOCK_MONOTONIC, &t);
    return t.tv_sec * 1000L + t.tv_nsec / 1000000;
}

/* Copies the document's line, at most tamanho bytes, into buffer; 0 when no document is there. */
static int le_documento(JNIEnv *env, int tamanho, jbyteArray buffer)
{
    const char *nome = getenv("LEITORCM7C_DOCUMENTO");
    FILE *arquivo = nome ? fopen(nome, "r") : NULL;
    char *linha;
    size_t n;

    if (arquivo == NULL)
        return 0;
    linha = calloc(tamanho + 1, 1);
    if (fgets(linha, tamanho + 1, arquivo) == NULL)
        linha[0] = 0;
    n = strcspn(linha, "\r\n");
    memset(linha + n, 0, tamanho - n);
    (*env)->SetByteArrayRegion(env, buffer, 0, tamanho, (jbyte *) linha);
    free(linha);
    fclose(arquivo);
    return 1;
}

static int buffer_invalido(JNIEnv *env, int tamanho, jbyteArray buffer)
{
    return buffer == NULL || tamanho < 0 || (*env)->GetArrayLength(env, buffer) < tamanho;
}

JNIEXPORT jint JNICALL Java_br_com_bb_driver_l50_LeitorCM7C_winLeSincronoCM7CX(JNIEnv *env, jclass classe,
        jint tempo, jint tamanho, jbyteArray buffer)
{
    long fim = agora() + tempo * 1000L;

    if (buffer_invalido(env, tamanho, buffer))
        return ERR_PARAM_INVALIDO;
    while (!le_documento(env, tamanho, buffer)) {
        if (agora() >= fim)
            return ERR_TIME_OUT_EXEC;
        usleep(100000);
    }
    return SUCESSO;
}

JNIEXPORT jint JNICALL Java_br_com_bb_driver_l50_LeitorCM7C_winStartLeAssincronoCM7CX(JNIEnv *env, jclass classe,
        jint tempo, jint tamanho)
{
    if (estado == LENDO)
        return OUTRO_CMD_EXEC;
    estado = LENDO;
    limite = agora() + tempo * 1000L;
    return SUCESSO;
}

JNIEXPORT jint JNICALL Java_br_com_bb_driver_l50_LeitorCM7C_winLeAssincronoCM7CX(JNIEnv *env, jclass classe,
        jint tamanho, jbyteArray buffer)
{
    if (estado == CANCELADO) {
        estado = PARADO;
        return CMD_CANCELADO;
    }
    if (estado == PARADO)
        return NAO_HA_CMD_EM_EXEC;
    if (buffer_invalido(env, tamanho, buffer))
        return ERR_PARAM_INVALIDO;
    if (le_documento(env, tamanho, buffer)) {
        estado = PARADO;
        return SUCESSO;
    }
    if (agora() >= limite) {
        estado = PARADO;
        return ERR_TIME_OUT_EXEC;
    }
    return CMD_EM_EXECUCAO;
}

JNIEXPORT jint JNICALL Java_br_com_bb_driver_l50_LeitorCM7C_winCancelaLeituraCM7CX(JNIEnv *env, jclass classe)
{
    if (estado != LENDO)
        return NAO_HA_CMD_EM_EXEC;
    estado = CANCELADO;
    return SUCESSO;
}
