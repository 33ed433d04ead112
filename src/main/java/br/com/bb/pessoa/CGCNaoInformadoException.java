/*
 * Checked exception thrown when a required CGC is null or empty.
 */
package br.com.bb.pessoa;

public class CGCNaoInformadoException extends Exception
{
	public CGCNaoInformadoException()
	{
		this("CGC nao informado");
	}
	
	public CGCNaoInformadoException(String mensagem)
	{
		super(mensagem);
	}
}
