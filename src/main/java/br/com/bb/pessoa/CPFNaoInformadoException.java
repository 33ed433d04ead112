/*
 * Checked exception thrown when a required CPF is null or empty.
 */
package br.com.bb.pessoa;

public class CPFNaoInformadoException extends Exception
{
	public CPFNaoInformadoException()
	{
		this("CPF nao informado");
	}
	
	public CPFNaoInformadoException(String mensagem)
	{
		super(mensagem);
	}
}
