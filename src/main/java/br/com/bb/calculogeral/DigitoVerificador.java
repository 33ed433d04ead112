/*
 * Computes single check digits over strings of decimal digits with a modulo 10 and a modulo 11
 * scheme, and tests a given digit against them. Both calculators walk the string from its
 * rightmost character and throw InvalidParameterException on null, empty or non-digit input. The
 * isValido methods reject a missing dv, then delegate to the calculators.
 */
package br.com.bb.calculogeral;

import java.security.InvalidParameterException;

public class DigitoVerificador {

public static String calcularModulo10(String codigo)throws InvalidParameterException{
				String dvRetorno = "";
				int soma = 0;
				int arredondado = 0;
				int peso = 2;
				int valorcodigo = 0;
				int i;

				if ((codigo == null) || (codigo.compareTo("") == 0)){
								throw new InvalidParameterException("Valor nao informado");
				}
				
				// Weights alternate 2, 1, 2… from the rightmost digit, and a product above 9 loses
				// 9, which equals summing its digits. Example "123": 3*2=6, 2*1=2, 1*2=2, total
				// 10.
				for(i=codigo.length()-1;i>=0;i--){
								if (!Character.isDigit(codigo.charAt(i))){
												throw new InvalidParameterException("Valor contem caracteres invalidos");
								}
								soma = Integer.parseInt(codigo.substring(i,i+1))*peso;
								if (soma > 9) {
												soma = soma - 9;
								}
								if (peso == 2) {
												peso = 1;
								}else {
												peso = 2;
								}
								valorcodigo = valorcodigo + soma;
				}
				
				// A total that is a multiple of 10 gives 10 here, which is mapped to 0, so "123"
				// yields "0".
				arredondado = 10 - valorcodigo % 10;
				if (arredondado == 10){
								arredondado = 0;
				}
				
				dvRetorno = String.valueOf(arredondado);

				return dvRetorno;
}

public static String calcularModulo11(String codigo) throws InvalidParameterException{
				int soma = 0;
				int peso = 9;
				String dvRetorno = "";
				int i;
				int resto;

				if ((codigo == null) || (codigo.compareTo("") == 0))
								throw new InvalidParameterException("Valor nao informado");

				for(i=codigo.length()-1;i>=0;i--){
								if (!Character.isDigit(codigo.charAt(i)))
												throw new InvalidParameterException("Valor contem caracteres invalidos");
								// Weights run 9, 8, … 2 from the right and restart at 9 once the
								// post-decrement reaches 1. Example "123": 3*9+2*8+1*7=50.
								soma = soma + (Integer.parseInt(codigo.substring(i,i + 1)) * peso--);
								if (peso == 1)
												peso = 9;
				}
				resto = soma % 11;
				// The remainder itself is the digit, so 50 % 11 gives "6". Remainder 10 does not
				// fit one digit and becomes "X".
				if (resto == 10){
								dvRetorno = "X";
				}
				else{
								dvRetorno = String.valueOf(resto);
				}
				return dvRetorno;
}

public static boolean isValidoModulo10(String codigo, String dv) throws InvalidParameterException{
				boolean ehValido = false;

				if ((dv == null) || (dv.compareTo("") == 0))
								throw new InvalidParameterException("DV nao informado");
								
				// The comparison is exact text, so "x" never matches a computed "X".
				if (dv.compareTo(calcularModulo10(codigo)) == 0)
								ehValido = true;
				return ehValido;
}

public static boolean isValidoModulo11(String codigo,String dv) throws InvalidParameterException{
				boolean ehValido = false;

				if ((dv == null) || (dv.compareTo("") == 0))
								throw new InvalidParameterException("DV nao informado");
								
				if (dv.compareTo(calcularModulo11(codigo)) == 0)
								ehValido = true;
				return ehValido;
}
}
