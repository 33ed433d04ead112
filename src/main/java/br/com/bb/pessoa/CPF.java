/*
 * Holds an 11-digit CPF that has passed check-digit validation, with a flag deciding whether an
 * absent value is an error. setValor, which both argument constructors use, runs validar before
 * storing anything. getValorFormatado then slices the stored string at fixed positions. validar is
 * public and static, so callers can check a raw string without an instance.
 */
package br.com.bb.pessoa;

public class CPF
{
	private String __valor;
	/**
	 * Set only through the two-argument constructor; the no-argument one leaves the value null and
	 * optional.
	 */
	private boolean __obrigatorio = false;
	
public CPF()
{
}

public CPF(String valor)throws CPFNaoInformadoException,CPFInvalidoException
{
	this(valor,false);
}

public CPF(String valor,boolean obrigatorio)throws CPFNaoInformadoException,CPFInvalidoException
{
	__obrigatorio = obrigatorio;
	setValor(valor);
}

public String getValor()throws CPFNaoInformadoException
{
	String valor = __valor;
	if(__valor == null)
	{
		if(__obrigatorio)
			throw new CPFNaoInformadoException();
		else
			valor = "";
	}
		
	return valor;
}

public String getValorFormatado()throws CPFNaoInformadoException
{
	String valor = "";
	if(__valor == null || __valor.length() == 0)
	{
		if(__obrigatorio)
			throw new CPFNaoInformadoException();
	}
	else
	{
		// Cuts at positions 3, 6 and 9, giving NNN.NNN.NNN-NN.
		valor = valor + __valor.substring(0,3);
		valor = valor + "."; 
		valor = valor + __valor.substring(3,6);
		valor = valor + ".";
		valor = valor + __valor.substring(6,9);
		valor = valor + "-";
		valor = valor + __valor.substring(9);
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
	catch(CPFNaoInformadoException | CPFInvalidoException e)
	{
		valido = false;
	}
	
	return valido;
}

public void setValor(String valor)throws CPFNaoInformadoException,CPFInvalidoException
{
	// Validation comes first, so a rejected value keeps the previous one.
	validar(valor,__obrigatorio);
	this.__valor = valor;
}

/**
 * Returns true or throws, and never returns false. Null or "" passes only when the value is not
 * required.
 */
public static boolean validar(String cpf,boolean obrigatorio)throws CPFNaoInformadoException,CPFInvalidoException
{
	// Input fills only the first nine slots; slots 9 and 10 receive the computed check digits.
	int[] digitos = {0,0,0,0,0,0,0,0,0,0,0};
	int soma = 0;
	int resto = 0;
	String dvCalculado = "";

	if(cpf == null || cpf.compareTo("") == 0)
	{
		if(obrigatorio)
			throw new CPFNaoInformadoException();
		else
			return true;
	}
	
	if(cpf.length() != 11)
		throw new CPFInvalidoException("Tamanho do CPF invalido");
	
	for(int i = 0;i < 11;i++)
	{
		if(!Character.isDigit(cpf.charAt(i)))
			throw new CPFInvalidoException("CPF contem caracteres invalidos");
	}

	digitos[0] = Integer.parseInt(cpf.substring(0,1));
	digitos[1] = Integer.parseInt(cpf.substring(1,2));
	digitos[2] = Integer.parseInt(cpf.substring(2,3));
	digitos[3] = Integer.parseInt(cpf.substring(3,4));
	digitos[4] = Integer.parseInt(cpf.substring(4,5));
	digitos[5] = Integer.parseInt(cpf.substring(5,6));
	digitos[6] = Integer.parseInt(cpf.substring(6,7));
	digitos[7] = Integer.parseInt(cpf.substring(7,8));
	digitos[8] = Integer.parseInt(cpf.substring(8,9));
					
	// Weights run 10 down to 2. For 111444777 the sum is 162, and 11 - 162 % 11 = 3.
	for(int i = 0;i < 9;i++)
		soma = soma + (digitos[i] * (11 - (i+1)));

	resto = 11 - (soma % 11);
	// Results 10 and 11 do not fit one digit and become 0.
	if(resto == 10 || resto == 11)
		resto = 0;
		
	digitos[9] = resto;
	soma = 0;
	
	// Weights run 11 down to 2 over the nine digits plus the first check digit. The example sums
	// to 204, giving 11 - 6 = 5, so "11144477735" passes.
	for(int i = 0;i < 10;i++)
		soma = soma + (digitos[i] * (12 - (i+1)));
	
	resto = 11 - (soma % 11);
	if(resto == 10 || resto == 11)
		resto = 0;
	
	digitos[10] = resto;
	dvCalculado = dvCalculado + Integer.toString(digitos[9]);
	dvCalculado = dvCalculado + Integer.toString(digitos[10]);
	
	if(cpf.substring(9).compareTo(dvCalculado) != 0)
		throw new CPFInvalidoException("DV do CPF invalido");
	
    return true;
}

}
