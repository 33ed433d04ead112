/*
 * Drives the static entry points of LeitorCM7C against a document file whose presence plays the
 * part of a check in the reader. Tests write the line into that file, call either the synchronous
 * read or the start, poll and cancel sequence of the asynchronous read, and compare the status
 * codes returned; the @After step deletes the file so each test starts with an empty reader.
 */
package br.com.bb.driver.l50;

import static org.junit.Assert.*;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.After;
import org.junit.Test;

/**
 * The build puts the reader's stand-in beside the classes, and the build's test run points
 * LEITORCM7C_DOCUMENTO at target/documento-cmc7.txt: the "check in the reader".
 */
public class LeitorCM7CTest
{
	private static final String LINHA = "<00100151<0180000025>000000000012:";
	/**
	 * The environment variable must be set, because new File(null) throws NullPointerException and
	 * every test here would fail.
	 */
	private final File documento = new File(System.getenv("LEITORCM7C_DOCUMENTO"));

	@After
	public void retiraDocumento()
	{
		documento.delete();
	}

	@Test
	public void leituraSincronaDevolveALinhaDoCheque() throws Exception
	{
		Files.write(documento.toPath(),(LINHA + "\n").getBytes());
		byte[] buffer = new byte[40];
		// The 34-character line plus its newline fits in the 40-byte buffer; trim then drops the
		// newline and any zero bytes left after it.
		assertEquals(0,LeitorCM7C.lerSincronoCM7CX(2,40,buffer));
		assertEquals(LINHA,new String(buffer).trim());
	}

	@Test
	public void leituraSincronaSemChequeOuComBufferInvalido()
	{
		long inicio = System.currentTimeMillis();
		// With no document the call does not return at once: it gives 54 only after at least 900
		// ms have passed.
		assertEquals(54,LeitorCM7C.lerSincronoCM7CX(1,40,new byte[40]));
		assertTrue(System.currentTimeMillis() - inicio >= 900);
		// A null buffer, or one shorter than the 40 bytes asked for, gives 52.
		assertEquals(52,LeitorCM7C.lerSincronoCM7CX(1,40,null));
		assertEquals(52,LeitorCM7C.lerSincronoCM7CX(1,40,new byte[39]));
	}

	@Test
	public void leituraAssincronaIniciaConsultaECancela() throws Exception
	{
		byte[] buffer = new byte[40];
		// Before any start, both polling and cancelling give 6.
		assertEquals(6,LeitorCM7C.lerAssincronoCM7CX(40,buffer));
		assertEquals(6,LeitorCM7C.cancelarLeituraCM7CX());

		assertEquals(0,LeitorCM7C.startLerAssincronoCM7CX(5,40));
		// A second start while one is pending is refused with 2, and polling an empty reader
		// meanwhile gives 1.
		assertEquals(2,LeitorCM7C.startLerAssincronoCM7CX(5,40));
		assertEquals(1,LeitorCM7C.lerAssincronoCM7CX(40,buffer));
		assertEquals(0,LeitorCM7C.cancelarLeituraCM7CX());
		// After a cancel the next poll reports 3 once and later polls fall back to 6, so the order
		// of start, cancel and poll matters.
		assertEquals(3,LeitorCM7C.lerAssincronoCM7CX(40,buffer));
		assertEquals(6,LeitorCM7C.lerAssincronoCM7CX(40,buffer));

		assertEquals(0,LeitorCM7C.startLerAssincronoCM7CX(5,40));
		Files.write(documento.toPath(),LINHA.getBytes());
		// Unlike the synchronous case this line has no newline; trim makes both compare equal to
		// LINHA.
		assertEquals(0,LeitorCM7C.lerAssincronoCM7CX(40,buffer));
		assertEquals(LINHA,new String(buffer).trim());

		documento.delete();
		// Started with 0 as its first argument and with no document present, the pending read ends
		// with 54 at the next poll.
		assertEquals(0,LeitorCM7C.startLerAssincronoCM7CX(0,40));
		assertEquals(54,LeitorCM7C.lerAssincronoCM7CX(40,buffer));
	}

	@Test
	public void semODriverTodaChamadaDevolve54() throws Exception
	{
		// The same two classes, loaded from a folder that has no driver in it.
		Path pasta = Files.createTempDirectory("semdriver");
		String[] classes = {"br/com/bb/driver/l50/LeitorCM7C.class","br/com/bb/plugins/controle/infraestrutura/ControleAplicacao.class"};
		for(String classe : classes)
		{
			Path destino = pasta.resolve(classe);
			Files.createDirectories(destino.getParent());
			Files.copy(new File(ControleAplicacao.getDiretorioClasses(),classe).toPath(),destino);
		}
		// With a null parent the loader sees only the copied folder and the bootstrap classes, so
		// the driver beside the build's classes is out of reach; the class must therefore be
		// called through reflection, and each boxed Integer result is compared with a boxed 54.
		try(URLClassLoader carregador = new URLClassLoader(new URL[] {pasta.toUri().toURL()},null))
		{
			Class<?> leitor = carregador.loadClass("br.com.bb.driver.l50.LeitorCM7C");
			assertEquals(54,leitor.getMethod("lerSincronoCM7CX",int.class,int.class,byte[].class).invoke(null,0,40,new byte[40]));
			assertEquals(54,leitor.getMethod("startLerAssincronoCM7CX",int.class,int.class).invoke(null,0,40));
			assertEquals(54,leitor.getMethod("lerAssincronoCM7CX",int.class,byte[].class).invoke(null,40,new byte[40]));
			assertEquals(54,leitor.getMethod("cancelarLeituraCM7CX").invoke(null));
		}
	}
}
