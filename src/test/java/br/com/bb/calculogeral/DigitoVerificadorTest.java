/*
 * Checks the check-digit helpers of DigitoVerificador: each calculation is compared with a known
 * digit, each validation with one right and one wrong digit, and bad input must end in
 * InvalidParameterException rather than in a result.
 */
package br.com.bb.calculogeral;

import static org.junit.Assert.*;

import java.security.InvalidParameterException;
import org.junit.Test;

public class DigitoVerificadorTest
{
	@Test
	public void calculaEValidaModulo10()
	{
		assertEquals("0",DigitoVerificador.calcularModulo10("123"));
		assertEquals("4",DigitoVerificador.calcularModulo10("261533"));
		assertTrue(DigitoVerificador.isValidoModulo10("123","0"));
		assertFalse(DigitoVerificador.isValidoModulo10("123","1"));
	}

	@Test
	public void calculaEValidaModulo11ComX()
	{
		assertEquals("7",DigitoVerificador.calcularModulo11("123456789"));
		// A one-digit input can give the letter X instead of a digit, and validation matches it
		// case-sensitively, so a lowercase x fails.
		assertEquals("X",DigitoVerificador.calcularModulo11("6"));
		assertTrue(DigitoVerificador.isValidoModulo11("6","X"));
		assertFalse(DigitoVerificador.isValidoModulo11("6","x"));
	}

	@Test
	public void recusaValorVazioOuComLetras()
	{
		String[] invalidos = {null,"","12a"};
		for(String codigo : invalidos)
		{
			assertRecusa(() -> DigitoVerificador.calcularModulo10(codigo));
			assertRecusa(() -> DigitoVerificador.calcularModulo11(codigo));
		}
		// An empty or null digit is refused with the exception instead of being answered with
		// false.
		assertRecusa(() -> DigitoVerificador.isValidoModulo10("123",""));
		assertRecusa(() -> DigitoVerificador.isValidoModulo11("123",null));
	}

	/**
	 * Passes only when the call throws InvalidParameterException; the AssertionError from fail and
	 * any other exception are not caught, so both fail the test.
	 */
	private static void assertRecusa(Runnable chamada)
	{
		try
		{
			chamada.run();
			fail("devia recusar");
		}
		catch(InvalidParameterException e)
		{
		}
	}
}
