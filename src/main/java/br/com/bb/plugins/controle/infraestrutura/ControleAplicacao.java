package br.com.bb.plugins.controle.infraestrutura;

import java.io.File;

/**
 * Informa onde estao as classes da aplicacao.
 */
public class ControleAplicacao
{

/**
 * Devolve a pasta do classpath, ou a pasta do jar, de onde esta classe foi carregada, terminada
 * pelo separador de arquivos.
 */
public static String getDiretorioClasses()
{
	File local;
	try
	{
		local = new File(ControleAplicacao.class.getProtectionDomain().getCodeSource().getLocation().toURI());
	}
	catch(Exception e)
	{
		throw new IllegalStateException("Diretorio das classes nao encontrado",e);
	}

	if(local.isFile())
		local = local.getParentFile();

	return local.getAbsolutePath() + File.separator;
}
}
