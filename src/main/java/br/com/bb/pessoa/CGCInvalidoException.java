/*
 * Checked exception for CGC values with a bad length, characters or check digits.
 */
package br.com.bb.pessoa;

public class CGCInvalidoException extends Exception
{
	public CGCInvalidoException()
	{
		this("CGC invalido");
	}
	
	public CGCInvalidoException(String mensagem)
	{
		super(mensagem);
	}
}
