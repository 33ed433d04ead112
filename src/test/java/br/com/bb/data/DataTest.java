/*
 * Exercises Data, a day-month-year value that renders as eight digits or with slashes, refuses
 * impossible days, moves by calendar or working days and knows weekends and holidays. Each case
 * builds a Data and reads get() back, so the tests fix both the arithmetic and the text form.
 */
package br.com.bb.data;

import static org.junit.Assert.*;

import org.junit.Test;

public class DataTest
{
	@Test
	public void formataEComparaDatas() throws Exception
	{
		Data data = new Data(5,3,2004);
		assertEquals("05032004",data.get());
		assertEquals("05/03/2004",data.getFormatada());
		assertEquals("31/12/1999",Data.formatar("31121999"));
		// The expected -4 is 5 - 9, so the result carries the size of the gap in days, not only
		// its sign.
		assertEquals(-4,data.compararCom(new Data(9,3,2004)));
		// somarDia changes this object itself: day 5 plus 30 is 35, past the 31-day month, so it
		// carries over to day 4 of the next month.
		data.somarDia(30);
		assertEquals("04042004",data.get());
	}

	@Test
	public void recusaDatasInvalidas() throws Exception
	{
		// Cases cover a day past a 30-day month, February 29 in a century year not divisible by
		// 400, February 30 even in a leap year, day 0, month 13 and a year before 1900.
		int[][] invalidas = {{31,4,2004},{29,2,1900},{30,2,2000},{0,1,2004},{1,13,2004},{1,1,1899}};
		for(int[] d : invalidas)
		{
			try
			{
				new Data(d[0],d[1],d[2]);
				fail(d[0]+"/"+d[1]+"/"+d[2]);
			}
			catch(DataInvalidaException e)
			{
			}
		}
		// Both February 29ths are accepted: one year is divisible by 400, the other only by 4.
		new Data(29,2,2000);
		new Data(29,2,2004);
		// formatar validates as well as reformats: seven digits, a letter, and day 31 of month 4
		// are all refused.
		String[] textos = {"0503200","0503200a","31042004"};
		for(String texto : textos)
		{
			try
			{
				Data.formatar(texto);
				fail(texto);
			}
			catch(DataInvalidaException e)
			{
			}
		}
	}

	@Test
	public void conheceFimDeSemanaEFeriados() throws Exception
	{
		assertTrue(new Data(20,2,2004).isDiaUtil());
		assertFalse(new Data(21,2,2004).isDiaUtil());  // sabado
		assertFalse(new Data(22,2,2004).isDiaUtil());  // domingo
		assertFalse(new Data(21,4,2004).isDiaUtil());  // tiradentes
		assertFalse(new Data(15,11,2005).isDiaUtil()); // proclamacao da republica
		assertFalse(new Data(23,2,2004).isDiaUtil());  // carnaval
		assertFalse(new Data(24,2,2004).isDiaUtil());  // carnaval
		assertFalse(new Data(9,4,2004).isDiaUtil());   // sexta feira santa
		assertFalse(new Data(10,6,2004).isDiaUtil());  // corpus christi
		// The day just before the movable Friday holiday still counts as working, so the holiday
		// check does not spill onto its neighbour.
		assertTrue(new Data(8,4,2004).isDiaUtil());
	}

	@Test
	public void somaDiasUteisNosDoisSentidos() throws Exception
	{
		Data sexta = new Data(20,2,2004);
		// From the Friday, the weekend and both carnival days are skipped, landing on the
		// Wednesday, while the original object is left unchanged.
		assertEquals("25022004",sexta.getProximaDataUtil().get());
		assertEquals("20022004",sexta.get());

		Data data = new Data(20,2,2004);
		data.somarDiaUtil(2);
		assertEquals("26022004",data.get());
		// A negative count walks back over the same non-working days to the starting Friday, and a
		// count of zero leaves the date as it is.
		data.somarDiaUtil(-2);
		assertEquals("20022004",data.get());
		data.somarDiaUtil(0);
		assertEquals("20022004",data.get());
	}
}
