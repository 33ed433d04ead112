/*
 * Wraps a GregorianCalendar holding one day: it validates and formats day-month-year values and
 * does business-day arithmetic over weekends and national holidays. get produces DDMMYYYY text
 * that formatar, isFeriadoNacional and getProximaDataUtil parse back. isDiaUtil checks fixed
 * holidays and feast days offset from Easter, and somarDiaUtil steps one day at a time until
 * isDiaUtil holds.
 */
package br.com.bb.data;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class Data 
{
	/**
	 * Starts at the current instant, and set changes only year, month and day, so the time of day
	 * from construction stays.
	 */
	private Calendar __calendario = new GregorianCalendar();

public Data()
{
}

public Data(int dia,int mes,int ano)throws DataInvalidaException
{
	this();
	set(dia,mes,ano);
}

public int compararCom(Data dataComparacao)
{
	// Dividing epoch milliseconds by 86,400,000 turns each instant into a day count, so the result
	// is this date minus the other in days; two days earlier gives -2.
	long dias = this.getTime() / (24*60*60*1000);
	long outrosDias = dataComparacao.getTime() / (24*60*60*1000);
	return (int)(dias-outrosDias);
}

/**
 * Expects exactly 8 digits in DDMMYYYY order and returns DD/MM/YYYY after checking the fields with
 * validar.
 */
public static String formatar(String data)throws DataInvalidaException
{
	int tamanho = data.length();
	if(tamanho != 8)
		throw new DataInvalidaException("Tamanho da data invalido");
	
	for(int i = 0;i < tamanho;i++)
	{
		if(!Character.isDigit(data.charAt(i)))
			throw new DataInvalidaException("Data contem caracteres invalidos");
	}
	
	int dia = Integer.parseInt(data.substring(0,2));
	int mes = Integer.parseInt(data.substring(2,4));
	int ano = Integer.parseInt(data.substring(4));
	
	if(!validar(dia,mes,ano))
		throw new DataInvalidaException();
	
	String dataFormatada = data.substring(0,2);
	dataFormatada = dataFormatada + "/";
	dataFormatada = dataFormatada + data.substring(2,4);
	dataFormatada = dataFormatada + "/";
	dataFormatada = dataFormatada + data.substring(4);
	
	return dataFormatada;
}

public String get()
{
	String data = "";
	int dia;
	int mes;
	int ano;

	dia = __calendario.get(Calendar.DAY_OF_MONTH);
	// Calendar months count from 0, hence the +1. Day and month are zero-padded to two digits and
	// the year is appended unpadded.
	mes = __calendario.get(Calendar.MONTH) + 1;
	ano = __calendario.get(Calendar.YEAR);
	if(dia < 10)
		data = data + "0";
	
	data = data + dia;
	
	if(mes < 10)
		data = data + "0";
	
	data = data + mes;
	data = data + ano;
	
	return data;
}

public String getFormatada()
{
	String data = "";
	
	try
	{
		// The exception is swallowed, so a failure yields the empty string.
		data = formatar(get());
	}
	catch(DataInvalidaException e)
	{
	}

	return data;
}

private static Data getPascoa(int ano)
{
	int a = (ano%19) + 1;
	int b = (ano/100) + 1;
	int c = ((3*b)/4) - 12;
	int d = ((8*b + 5)/25) - 5;
	int e = ((5*ano)/4) - c - 10;
	int f = (11*a + 20 + d - c) % 30;
	int g;
	int h;
	int mes;
		
	if (((f == 25) && (a > 11)) || (f == 24))
			f++;
	
	g = 44 - f;
	if(g < 21)
		g =  g + 30;

	h = g + 7 - ((e + g) % 7);

	if(h > 31)
	{
		h = h - 31;
		mes = 4;
	}
	else
	{
		mes = 3;
	}

	try
	{	
		return new Data(h,mes,ano);
	}	
	catch(DataInvalidaException ex)
	{
		return null;
	}
}

public Data getProximaDataUtil()
{
	String data = get();
	int dia = Integer.parseInt(data.substring(0,2));
	int mes = Integer.parseInt(data.substring(2,4));
	int ano = Integer.parseInt(data.substring(4));
	// A separate Data receives this date, so stepping forward leaves this object unchanged.
	Data dataAtual = new Data();

	try
	{
		dataAtual.set(dia,mes,ano);
	}
	catch(DataInvalidaException e)
	{
	}

	dataAtual.somarDiaUtil(1);
	return dataAtual;
}

private long getTime()
{
	return __calendario.getTime().getTime();
}

public boolean isDiaUtil()
{
	boolean resultado = true;
	int diaDaSemana = __calendario.get(Calendar.DAY_OF_WEEK);
	
	if((Data.isFeriadoNacional(this)) || (diaDaSemana == Calendar.SUNDAY) || (diaDaSemana == Calendar.SATURDAY))
		resultado = false;
	
	return resultado;
}
	
private static boolean isFeriadoNacional(Data data)
{
	// get returns DDMMYYYY, so the first four characters are DDMM, which is the form the fixed
	// list below uses.
	String diaMes = data.get().substring(0,4);
	String ano = data.get().substring(4);
	boolean resultado = false;

	if((diaMes.compareTo("0101") == 0)  || //confraternizacao universal
	(diaMes.compareTo("2104") == 0)	    || //tiradentes
	(diaMes.compareTo("0105") == 0)	    || //dia do trabalhador
	(diaMes.compareTo("0709") == 0)	    || //independencia do brasil
	(diaMes.compareTo("1210") == 0)     || //nossa senhora de aparecida
	(diaMes.compareTo("0211") == 0)     || //finados
	(diaMes.compareTo("1511") == 0)     || //proclamacao da republica
	(diaMes.compareTo("2512") == 0))      //natal
	{
		resultado = true;
	}
	else
	{
		Data pascoa = Data.getPascoa(Integer.parseInt(ano));
		// Cases are day offsets from Easter Sunday of the same year; negative values fall before
		// it.
		switch(data.compararCom(pascoa))
		{
			case -2:  //sexta feira santa
			case -47: //carnaval
			case -48: //carnaval
			case 60: //corpus cristi
				resultado = true;
		}	
	}
	
	return resultado;
}

public void set(int dia,int mes,int ano)throws DataInvalidaException
{
	if (!validar(dia,mes,ano))
		throw new DataInvalidaException();
	
	__calendario.set(ano,mes - 1,dia);
}

public void somarDia(int intervalo)
{
	__calendario.add(Calendar.DAY_OF_MONTH,intervalo);
}

public void somarDiaUtil(int intervalo)
{
	int n = Math.abs(intervalo);
	int sentido = intervalo < 0 ? -1 : 1;
	// Each of the n steps moves at least one day and keeps going over weekends and holidays, so +1
	// from a Friday lands on Monday unless that is a holiday. An intervalo of 0 leaves even a
	// non-business day unchanged.
	for(int i = 0;i < n;i++)
	{
		do
		{
			somarDia(sentido);
		}
		while(!isDiaUtil());
	}
}

private static boolean validar(int dia,int mes,int ano)
{
	int diasDoMes = 31;
	
	if(ano < 1900)
		return false;

	if(mes < 1 || mes > 12)
		return false;

	if(dia < 1)
		return false;
				
	switch(mes)
	{
		case 2: //fevereiro
			// Gregorian leap rule: 2000 gets 29 days in February and 1900 gets 28.
			if (((ano%4) == 0) && ((ano%100) != 0) || ((ano%400) == 0))
				diasDoMes = 29;
			else
				diasDoMes = 28;
			break;
									
		case 4: //abril
		case 6: //junho
		case 9: //setembro	
		case 11: //novembro
			diasDoMes = 30;
	}
						
	if (dia > diasDoMes)
		return false;
	
	return true;
}
}
