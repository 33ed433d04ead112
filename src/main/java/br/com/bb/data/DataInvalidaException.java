package br.com.bb.data;

/**
 * Thrown by Data when day, month and year form no valid date.
 */
public class DataInvalidaException extends Exception
{
	public DataInvalidaException()
	{
		this("Data invalida");
	}
	
	public DataInvalidaException(String mensagem)
	{
		super(mensagem);
	}
}
