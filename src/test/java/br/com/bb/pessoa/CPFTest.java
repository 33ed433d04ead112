/*
 * Tests CPF, an 11-digit number stored as digits, shown as three groups of three plus two, and
 * checked both through an instance and through the static validar.
 */
package br.com.bb.pessoa;

import static org.junit.Assert.*;

import org.junit.Test;

public class CPFTest
{
	@Test
	public void guardaValidaEFormata() throws Exception
	{
		CPF cpf = new CPF("12345678909",true);
		assertEquals("12345678909",cpf.getValor());
		assertEquals("123.456.789-09",cpf.getValorFormatado());
		assertTrue(cpf.isValido());
		assertTrue(CPF.validar("11144477735",true));
	}

	@Test
	public void recusaTamanhoLetrasEDigitos()
	{
		// Each case must raise CPFInvalidoException even with the value optional;
		// CPFNaoInformadoException fails the test, since these values are present but wrong.
		String[] invalidos = {"1234567890","1234567890a","12345678900","12345678919"};
		for(String valor : invalidos)
		{
			try
			{
				CPF.validar(valor,false);
				fail(valor);
			}
			catch(CPFInvalidoException e)
			{
			}
			catch(CPFNaoInformadoException e)
			{
				fail(valor);
			}
		}
	}

	@Test
	public void opcionalOuObrigatorio() throws Exception
	{
		String[] vazios = {null,""};
		for(String vazio : vazios)
		{
			CPF opcional = new CPF(vazio);
			// A null value is read back as the empty string.
			assertEquals("",opcional.getValor());
			assertEquals("",opcional.getValorFormatado());
			assertTrue(opcional.isValido());
		}

		CPF obrigatorio = new CPF("12345678909",true);
		try
		{
			obrigatorio.setValor("");
			fail();
		}
		catch(CPFNaoInformadoException e)
		{
		}
		try
		{
			obrigatorio.setValor("12345678900");
			fail();
		}
		catch(CPFInvalidoException e)
		{
		}
		// Both refused calls to setValor leave the earlier valid value in place.
		assertEquals("12345678909",obrigatorio.getValor());
		try
		{
			// The no-argument constructor makes an optional CPF, so reading its empty value must
			// not throw.
			new CPF().getValor();
		}
		catch(CPFNaoInformadoException e)
		{
			fail("so o obrigatorio exige valor");
		}
	}
}
