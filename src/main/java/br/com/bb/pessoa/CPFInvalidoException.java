/*
 * Checked exception for CPF values with a bad length, characters or check digits.
 */
package br.com.bb.pessoa;

public class CPFInvalidoException extends Exception
{
	public CPFInvalidoException()
	{
		this("CPF invalido");
	}
	
	public CPFInvalidoException(String mensagem)
	{
		super(mensagem);
	}
}
