package br.com.bb.pessoa;

/**
 * Holds a CGC as 14 unpunctuated digits. Null or empty is accepted unless obrigatorio is set.
 */
public class CGC 
{
	private String __valor;
	private boolean __obrigatorio = false;

public CGC()
{
}

public CGC(String valor)throws CGCNaoInformadoException,CGCInvalidoException
{
	this(valor,false);
}

public CGC(String valor,boolean obrigatorio)throws CGCNaoInformadoException,CGCInvalidoException
{
	__obrigatorio = obrigatorio;
	setValor(valor);
}

public String getValor()throws CGCNaoInformadoException
{
	String valor = __valor;
	if(__valor == null)
	{
		if(__obrigatorio)
			throw new CGCNaoInformadoException();
		else
			valor = "";
	}
	
	return valor;
}

/**
 * Inserts punctuation, e.g. "11222333000181" becomes "11.222.333/0001-81".
 */
public String getValorFormatado()throws CGCNaoInformadoException
{
	String valor = "";
	if(__valor == null || __valor.length() == 0)
	{
		if(__obrigatorio)
			throw new CGCNaoInformadoException();
	}
	else
	{
		valor = valor + __valor.substring(0,2);
		valor = valor + "."; 
		valor = valor + __valor.substring(2,5);
		valor = valor + ".";
		valor = valor + __valor.substring(5,8);
		valor = valor + "/";
		valor = valor + __valor.substring(8,12);
		valor = valor + "-";
		valor = valor + __valor.substring(12);
	}
	
	return valor;
}

public boolean isValido()
{
	boolean valido = true;
	
	try
	{
		validar(__valor,__obrigatorio);
	}
	catch(CGCNaoInformadoException | CGCInvalidoException e)
	{
		valido = false;
	}
	
	return valido;
}

/**
 * Validates before assigning, so a rejected value leaves the previous one in place.
 */
public void setValor(String valor)throws CGCNaoInformadoException,CGCInvalidoException
{
	validar(valor,__obrigatorio);
	this.__valor = valor;
}

private static boolean validar(String cgc,boolean obrigatorio)throws CGCNaoInformadoException,CGCInvalidoException
{
	int[] aux = new int[14];
	int mod = 0;
	int soma = 0;
	int aux2 = 0;
	int auxR = 0;
	String dvCalculado = "";
	
	aux[0] = 0;
	aux[1] = 0;
	aux[2] = 0;
	aux[3] = 0;
	aux[4] = 0;
	aux[5] = 0;
	aux[6] = 0;
	aux[7] = 0;
	aux[8] = 0;
	aux[9] = 0;
	aux[10] = 0;
	aux[11] = 0;
	aux[12] = 0;
	aux[13] = 0;
	
	if(cgc == null || cgc.compareTo("") == 0)
	{
		if(obrigatorio)
			throw new CGCNaoInformadoException();
		else
			return true;
	}
	
	
	if(cgc.length() != 14)
		throw new CGCInvalidoException("Tamanho do CGC invalido");
	
	for(int i = 0;i < 14;i++)
	{
		if(!Character.isDigit(cgc.charAt(i)))
			throw new CGCInvalidoException("CGC contem caracteres invalidos");
	}
	
	aux[0] = Integer.parseInt(cgc.substring(0,1));
	aux[1] = Integer.parseInt(cgc.substring(1,2));
	aux[2] = Integer.parseInt(cgc.substring(2,3));
	aux[3] = Integer.parseInt(cgc.substring(3,4));
	aux[4] = Integer.parseInt(cgc.substring(4,5));
	aux[5] = Integer.parseInt(cgc.substring(5,6));
	aux[6] = Integer.parseInt(cgc.substring(6,7));
	aux[7] = Integer.parseInt(cgc.substring(7,8));
	aux[8] = Integer.parseInt(cgc.substring(8,9));
	aux[9] = Integer.parseInt(cgc.substring(9,10));
	aux[10] = Integer.parseInt(cgc.substring(10,11));
	aux[11] = Integer.parseInt(cgc.substring(11,12));
	

	//modulo 11 com resto
	mod = 11;
	aux2 = 2;
	soma = 0;
	// Weights run 2 to 9 from the rightmost of the first 12 digits, then back to 2. For
	// "112223330001" the sum is 102, the remainder 3, and the first digit 8.
	for(int i = 11;i >= 0;i--)
	{
		soma = soma+(aux[i] * aux2++);
		if(aux2 > 9) 
			aux2 = 2;
	}
	
	auxR = soma % mod; //resto da divisao
	if((auxR == 0)||(auxR == 1))  
		aux[12] = 0; //resto zero ou um, DV vira zero
	else 
		aux[12] = mod - auxR;
		
	//modulo 11 com resto
	mod=11;
	aux2 = 2;
	soma = 0;
	// Same pass over 13 digits, including the first check digit: sum 120, remainder 10, second
	// digit 1.
	for(int i = 12;i >= 0;i--)
	{
		soma = soma+(aux[i] * aux2++);
		if(aux2>9) 
			aux2 = 2;
	}
		
	auxR = soma % mod;
	if((auxR == 0)||(auxR == 1)) 
		aux[13] = 0;
	else 
		aux[13] = mod - auxR;
	
	dvCalculado = dvCalculado + Integer.toString(aux[12]);
	dvCalculado = dvCalculado + Integer.toString(aux[13]);
	
	if(cgc.substring(12).compareTo(dvCalculado) != 0)
		throw new CGCInvalidoException("DV do CGC invalido");
		
	return true;
}

}
