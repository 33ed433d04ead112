/*
 * Loads a native reader library once, when the class initialises, and exposes its synchronous
 * read, asynchronous start and read, and cancel functions through static wrappers. Each wrapper
 * checks the shared carregado__ flag and returns 54 when loading failed, so callers get a return
 * code instead of an UnsatisfiedLinkError. The asynchronous pair splits the work: one call takes a
 * timeout and a buffer size, and another fills a caller-supplied buffer.
 */
package br.com.bb.driver.l50;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;

public class LeitorCM7C
{
	/**
	 * These return codes are instance fields, so reading them needs an instance, while every
	 * method here is static.
	 */
	public final int SUCESSO = 0;
	public final int CMD_EM_EXECUCAO = 1;
	public final int OUTRO_CMD_EXEC = 2;
	public final int CMD_CANCELADO = 3;
	public final int NAO_HA_CMD_EM_EXEC = 6;
	public final int FUN_NAO_INICIADA = 7;
	public final int ERR_RECURSO_WIN = 51;
	public final int ERR_PARAM_INVALIDO = 52;
	public final int ERR_ARQ_CONF = 53;
	public final int ERR_TIME_OUT_EXEC = 54;
	public final int ERR_COMUNICACAO = 55;
	public final int REC_DIF_ESPERADO = 200;
	
	private static boolean carregado__ = false;
	
	static
	{
		try
		{
			// The file name is appended directly to the directory string, with no separator added.
			System.load(ControleAplicacao.getDiretorioClasses()+"LeitorCM7C.dll");
			System.out.println("leitor");
			carregado__ = true;
		}
		catch(Throwable ex)
		{
			System.out.println("!!!!!!!!!!!!!!!!!!! Erro no carregamento do DRIVER !!!!!!!!!!!!!!! \n"+ex.getMessage());
			ex.printStackTrace();
		}
	}
	
	public native static int winStartLeAssincronoCM7CX(int tempoLeitura, int tamanhoBuffer);
	public native static int winCancelaLeituraCM7CX();
	public native static int winLeSincronoCM7CX(int tempoLeitura,int tamanhoBuffer,byte[] buffer);
	public native static int winLeAssincronoCM7CX(int tamanhoBuffer,byte[] buffer);
	
	// sem o driver carregado, devolve o codigo ERR_TIME_OUT_EXEC (54)
	public static int cancelarLeituraCM7CX()
	{
		if(!carregado__)return 54;
		return winCancelaLeituraCM7CX();
	}
		
	public static int lerSincronoCM7CX(int timeLe,int tamBuff,byte[] buff)
	{
		if(!carregado__)return 54;
		return winLeSincronoCM7CX(timeLe,tamBuff,buff);
	}
	
	public static int startLerAssincronoCM7CX(int timeLe, int tamBuf)
	{
		if(!carregado__)return 54;
		return winStartLeAssincronoCM7CX(timeLe,tamBuf);
	}
	public static int lerAssincronoCM7CX(int tamBuf,byte[] buff)
	{
		if(!carregado__)return 54;
		return winLeAssincronoCM7CX(tamBuf,buff);
	}
}
