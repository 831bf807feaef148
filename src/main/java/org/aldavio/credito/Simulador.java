/*
 * Runs a console simulation. The first argument picks the product, and the remaining key=value
 * arguments are written by reflection onto a Deposito or Credito bean through llenar. Deposit
 * products go to DepositoService, and every readable property of the resulting DepositoSimulacion
 * is printed. Credit products are validated first, and a failed check stops before any schedule or
 * file is made. Otherwise the schedule is computed and turned into report parameters, a JRXML
 * design is compiled and exported as a PDF named after the product, and the rates and total are
 * printed.
 */
package org.aldavio.credito;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.InputStream;
import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JRExporter;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

import org.aldavio.credito.bean.Credito;
import org.aldavio.credito.bean.CreditoCronograma;
import org.aldavio.credito.bean.Deposito;
import org.aldavio.credito.bean.DepositoSimulacion;
import org.aldavio.credito.bo.CreditoCabeceraBO;
import org.aldavio.credito.bo.CreditoCabeceraHipotecarioBO;
import org.aldavio.credito.bo.CreditoCronogramaBO;
import org.aldavio.credito.bo.CreditoCronogramaHipotecarioBO;
import org.aldavio.credito.resources.Constantes;
import org.aldavio.credito.service.CreditoCronogramaService;
import org.aldavio.credito.service.DepositoService;
import org.aldavio.credito.service.impl.CreditoCronogramaServiceImpl;
import org.aldavio.credito.service.impl.DepositoServiceImpl;
import org.aldavio.credito.service.jasper.ReporteJasperService;
import org.aldavio.credito.service.jasper.impl.ReporteJasperServiceImpl;
import org.aldavio.credito.util.Utilitario;
import org.aldavio.credito.validacion.ValidacionService;

/**
 * Inicio de consola del simulador:
 * Simulador producto clave=valor ... donde producto es consumo, pyme,
 * hipotecario, ahorros, plazo o cts, y cada clave una propiedad de Credito o
 * de Deposito
 */
public class Simulador {

	public static void main(String[] args) throws Exception {
		// There is no length check, so running with no arguments throws
		// ArrayIndexOutOfBoundsException. Any value other than ahorros, plazo, cts, hipotecario or
		// pyme ends on the consumer path below.
		String producto = args[0];

		if (producto.equals("ahorros") || producto.equals("plazo") || producto.equals("cts")) {
			Deposito deposito = llenar(new Deposito(), args);
			DepositoService depositoService = new DepositoServiceImpl();
			DepositoSimulacion simulacion;
			if (producto.equals("ahorros")) {
				simulacion = depositoService.doSimulacionAhorros(deposito);
			} else if (producto.equals("plazo")) {
				simulacion = depositoService.doSimulacionDepPlazo(deposito);
			} else {
				simulacion = depositoService.doSimulacionCTS(deposito);
			}
			// Stopping introspection at Object drops the getClass property, so only the
			// simulation's own getters are printed, one name: value line each.
			for (PropertyDescriptor propiedad : Introspector.getBeanInfo(DepositoSimulacion.class, Object.class).getPropertyDescriptors()) {
				System.out.println(propiedad.getName() + ": " + propiedad.getReadMethod().invoke(simulacion));
			}
			return;
		}

		Credito credito = llenar(new Credito(), args);
		boolean hipotecario = producto.equals("hipotecario");
		ValidacionService validacionService = new ValidacionService();
		boolean valido = hipotecario ? validacionService.validarAmortizacionCreditoHipo(credito) : validacionService.validarAmortizacionCredito(credito);
		if (!valido) {
			System.out.println("Una cuota amortizaria un monto negativo: no se genera el cronograma");
			// Returning here means no PDF is written, which SimuladorTest checks by the file's
			// absence.
			return;
		}

		CreditoCronogramaService cronogramaService = new CreditoCronogramaServiceImpl();
		ReporteJasperService reporteService = new ReporteJasperServiceImpl();
		CreditoCronograma cronograma;
		Map parametros;
		String diseno;
		if (hipotecario) {
			cronograma = cronogramaService.getCronogramaHipotecario(credito);
			CreditoCabeceraHipotecarioBO cabecera = new CreditoCabeceraHipotecarioBO(credito);
			cabecera.setProducto(producto);
			parametros = reporteService.getParamReporCredHipotecario(cabecera, new CreditoCronogramaHipotecarioBO(cronograma));
			diseno = "/reportes/CronogramaHipotecario.jrxml";
		} else {
			boolean pyme = producto.equals("pyme");
			// Only pyme selects the PYME schedule; every other non-mortgage product, known or not,
			// gets the consumer one, and both share CronogramaCredito.jrxml.
			cronograma = pyme ? cronogramaService.getCronogramaPYME(credito) : cronogramaService.getCronogramaConsumo(credito);
			CreditoCabeceraBO cabecera = new CreditoCabeceraBO(credito);
			cabecera.setProducto(producto);
			CreditoCronogramaBO cronogramaBO = new CreditoCronogramaBO(cronograma);
			parametros = pyme ? reporteService.getParamReporCredPYME(cabecera, cronogramaBO) : reporteService.getParamReporCredConsumo(cabecera, cronogramaBO);
			diseno = "/reportes/CronogramaCredito.jrxml";
		}

		JasperReport reporte;
		// The design is compiled from the classpath on every run, and try-with-resources closes
		// the stream once compilation returns.
		try (InputStream flujoDiseno = Simulador.class.getResourceAsStream(diseno)) {
			reporte = JasperCompileManager.compileReport(flujoDiseno);
		}
		JRExporter exporter = reporteService.getExporterJasper(reporte, parametros, new JRBeanCollectionDataSource(cronograma.getListaCuotasCredito()));
		// The name is relative to the working directory, so product pyme gives
		// cronograma-pyme.pdf, the exact name the tests open.
		String archivoPDF = "cronograma-" + producto + ".pdf";
		exporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, archivoPDF);
		exporter.exportReport();

		System.out.println("TEA: " + cronograma.getValorTEA());
		System.out.println("TCEA: " + cronograma.getValorTCEA());
		System.out.println("Total a pagar: " + cronograma.getTotalCuotaFinal());
		System.out.println("Cronograma en PDF: " + archivoPDF);
	}

	/**
	 * Llena las propiedades del bean con los argumentos clave=valor
	 * 
	 * @param bean
	 * @param args
	 * @return el bean lleno
	 * @throws Exception
	 */
	private static <T> T llenar(T bean, String[] args) throws Exception {
		// Starts at 1 because args[0] is the product. Arguments apply in order, so a repeated key
		// keeps its last value.
		for (int i = 1; i < args.length; i++) {
			// Splits on the first '=' only. An argument without '=' gives -1 here, and the name
			// substring below then throws StringIndexOutOfBoundsException.
			int separador = args[i].indexOf('=');
			String valor = args[i].substring(separador + 1);
			PropertyDescriptor propiedad = new PropertyDescriptor(args[i].substring(0, separador), bean.getClass());
			Class<?> tipo = propiedad.getPropertyType();
			Object dato = valor;
			// Only Double, int, boolean and Date are converted; other types receive the raw
			// string, and Boolean.valueOf yields false for anything but true. For numCuotas=12,
			// separador is 9, the name is numCuotas and Integer 12 is passed to setNumCuotas.
			if (tipo == Double.class) {
				dato = Double.valueOf(valor);
			} else if (tipo == int.class) {
				dato = Integer.valueOf(valor);
			} else if (tipo == boolean.class) {
				dato = Boolean.valueOf(valor);
			} else if (tipo == Date.class) {
				dato = Utilitario.convertStringToDate(valor, Constantes.FORMATO_FECHAS);
			}
			propiedad.getWriteMethod().invoke(bean, dato);
		}
		return bean;
	}
}
