/*
 * Holds a 14-digit CGC that has passed check-digit validation, with a flag deciding whether an
 * absent value is an error. setValor, which both argument constructors use, runs the static
 * validar before storing anything. Because of that, getValorFormatado can slice the stored string
 * at fixed positions. An absent optional value reads back as the empty string.
 */
package br.com.bb.pessoa;

public class CGC 
{
	private String __valor;
	/**
	 * Set only by the two-argument constructor, and there is no setter for it.
	 */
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

public String getValorFormatado()throws CGCNaoInformadoException
{
	String valor = "";
	// Cuts at positions 2, 5, 8 and 12, giving the pattern NN.NNN.NNN/NNNN-NN.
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
		// Either exception from validar makes the result false.
		validar(__valor,__obrigatorio);
	}
	catch(CGCNaoInformadoException | CGCInvalidoException e)
	{
		valido = false;
	}
	
	return valido;
}

public void setValor(String valor)throws CGCNaoInformadoException,CGCInvalidoException
{
	// Validation runs before assignment, so a rejected value leaves the previous one in place.
	validar(valor,__obrigatorio);
	this.__valor = valor;
}

private static boolean validar(String cgc,boolean obrigatorio)throws CGCNaoInformadoException,CGCInvalidoException
{
	int[] digitos = new int[14];
	int mod = 0;
	int soma = 0;
	int peso = 0;
	int resto = 0;
	String dvCalculado = "";
	
	// Null and "" both count as absent, which is an error only when the value is required.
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
	
	digitos[0] = Integer.parseInt(cgc.substring(0,1));
	digitos[1] = Integer.parseInt(cgc.substring(1,2));
	digitos[2] = Integer.parseInt(cgc.substring(2,3));
	digitos[3] = Integer.parseInt(cgc.substring(3,4));
	digitos[4] = Integer.parseInt(cgc.substring(4,5));
	digitos[5] = Integer.parseInt(cgc.substring(5,6));
	digitos[6] = Integer.parseInt(cgc.substring(6,7));
	digitos[7] = Integer.parseInt(cgc.substring(7,8));
	digitos[8] = Integer.parseInt(cgc.substring(8,9));
	digitos[9] = Integer.parseInt(cgc.substring(9,10));
	digitos[10] = Integer.parseInt(cgc.substring(10,11));
	digitos[11] = Integer.parseInt(cgc.substring(11,12));
	

	//modulo 11 com resto
	mod = 11;
	peso = 2;
	soma = 0;
	// Weights 2 to 9 run from the twelfth digit leftward and wrap back to 2. For base 112223330001
	// the sum is 102, 102 % 11 = 3, and the first check digit is 11 - 3 = 8.
	for(int i = 11;i >= 0;i--)
	{
		soma = soma+(digitos[i] * peso++);
		if(peso > 9) 
			peso = 2;
	}
	
	resto = soma % mod; //resto da divisao
	// Remainders 0 and 1 would give 11 or 10, which are two digits, so they become 0.
	if((resto == 0)||(resto == 1))  
		digitos[12] = 0; //resto zero ou um, DV vira zero
	else 
		digitos[12] = mod - resto;
		
	//modulo 11 com resto
	mod=11;
	peso = 2;
	soma = 0;
	// This pass includes the first check digit, which shifts every weight by one. The same base
	// sums to 120 with remainder 10, giving 1, so "11222333000181" passes.
	for(int i = 12;i >= 0;i--)
	{
		soma = soma+(digitos[i] * peso++);
		if(peso>9) 
			peso = 2;
	}
		
	resto = soma % mod;
	if((resto == 0)||(resto == 1)) 
		digitos[13] = 0;
	else 
		digitos[13] = mod - resto;
	
	dvCalculado = dvCalculado + Integer.toString(digitos[12]);
	dvCalculado = dvCalculado + Integer.toString(digitos[13]);
	
	// Only the last two characters are compared with the computed pair.
	if(cgc.substring(12).compareTo(dvCalculado) != 0)
		throw new CGCInvalidoException("DV do CGC invalido");
		
	return true;
}

}
