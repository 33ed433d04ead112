/*
 * Builds an AWT window listing a CPF and a CGC as formatted by the library, plus the date Data's
 * getProximaDataUtil gives, with a progress bar and an optional image. Each document is parsed in
 * its own try block, so a value the library rejects shows as the input followed by the exception
 * message and the program goes on. The window's close button ends the process.
 */
import br.com.bb.data.Data;
import br.com.bb.pessoa.CGC;
import br.com.bb.pessoa.CPF;
import com.ibm.webrunner.widget.ImageComponent;
import com.ibm.webrunner.widget.MultiColumnListbox;
import com.ibm.webrunner.widget.ProgressBar;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Uso: java -cp target/classes example/ExemploBiblioteca.java [cpf] [cgc] [arquivo de imagem]
 */
public class ExemploBiblioteca
{
	public static void main(String[] args)
	{
		// Without arguments each document falls back to a built-in sample value, so the window
		// opens with no setup.
		String cpf = args.length > 0 ? args[0] : "12345678909";
		String cgc = args.length > 1 ? args[1] : "11222333000181";

		MultiColumnListbox lista = new MultiColumnListbox();
		lista.addColumns(new Object[] {"Documento","Valor"});
		// Column index 1 is the Valor column, the second one added just above.
		lista.getColumnInfo(1).setWidth(220);
		try
		{
			lista.addRow(new Object[] {"CPF",new CPF(cpf,true).getValorFormatado()});
		}
		catch(Exception e)
		{
			lista.addRow(new Object[] {"CPF",cpf + ": " + e.getMessage()});
		}
		try
		{
			lista.addRow(new Object[] {"CGC",new CGC(cgc,true).getValorFormatado()});
		}
		catch(Exception e)
		{
			lista.addRow(new Object[] {"CGC",cgc + ": " + e.getMessage()});
		}
		lista.addRow(new Object[] {"Proximo dia util",new Data().getProximaDataUtil().getFormatada()});

		ProgressBar barra = new ProgressBar();
		barra.setPercent(true);
		barra.setValue(60);

		ImageComponent imagem = new ImageComponent();
		// The image file name is set only when a third argument is given.
		if(args.length > 2)
			imagem.setFileName(args[2]);

		Frame janela = new Frame("Exemplo da biblioteca");
		janela.add(lista,BorderLayout.CENTER);
		janela.add(barra,BorderLayout.SOUTH);
		janela.add(imagem,BorderLayout.EAST);
		janela.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				// AWT frames do not close by themselves, so closing the window ends the JVM here.
				System.exit(0);
			}
		});
		janela.setSize(560,220);
		janela.setVisible(true);
	}
}
