/*
 * Tests CGC, a 14-digit number kept as digits, formatted with dots, slash and dash, and checked on
 * its last two digits; the constructor flag decides whether an empty value is allowed.
 */
package br.com.bb.pessoa;

import static org.junit.Assert.*;

import org.junit.Test;

public class CGCTest
{
	@Test
	public void guardaValidaEFormata() throws Exception
	{
		CGC cgc = new CGC("11222333000181",true);
		assertEquals("11222333000181",cgc.getValor());
		assertEquals("11.222.333/0001-81",cgc.getValorFormatado());
		assertTrue(cgc.isValido());
		assertTrue(new CGC("00000000000191").isValido());
	}

	@Test
	public void recusaTamanhoLetrasEDigitos() throws Exception
	{
		CGC cgc = new CGC("11222333000181");
		// The cases are too short, a letter, and each of the two final digits altered; after every
		// refusal the earlier value must still be held.
		String[] invalidos = {"1122233300018","1122233300018a","11222333000182","11222333000191"};
		for(String valor : invalidos)
		{
			try
			{
				cgc.setValor(valor);
				fail(valor);
			}
			catch(CGCInvalidoException e)
			{
			}
		}
		assertEquals("11222333000181",cgc.getValor());
	}

	@Test
	public void opcionalOuObrigatorio() throws Exception
	{
		String[] vazios = {null,""};
		for(String vazio : vazios)
		{
			CGC opcional = new CGC(vazio);
			assertTrue(opcional.isValido());
			assertEquals("",opcional.getValorFormatado());
		}
		try
		{
			new CGC(null,true);
			fail();
		}
		catch(CGCNaoInformadoException e)
		{
		}
	}
}
