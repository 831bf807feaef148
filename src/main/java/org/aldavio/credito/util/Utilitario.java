package org.aldavio.credito.util;

import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.aldavio.credito.resources.Constantes;

public class Utilitario 
{

	/**
	 * Método que es usado para encriptar el texto plano con algoritmo MD5
	 * @param valorEncriptar
	 * @return
	 * @throws Exception
	 */
	public static String encriptarMD5(String valorEncriptar)throws Exception{
		//StringBuffer que almacenar en la cadena con la encriptación
		StringBuffer strEncriptar = new StringBuffer();
		
		//Obtenemos una instancia del objeto MessageDigest utilizando el patrón de diseño Factory
		MessageDigest messageDigest = MessageDigest.getInstance("MD5");
		//Ejecutamos el método digest(); se debe enviar como parámetro byte[]
		byte[] bytesDigest = messageDigest.digest(valorEncriptar.getBytes());  //Devuelve un bytes de la cadena
		//Longitud del array de bytes
		int longitudBytes = bytesDigest.length;
		//Recorremos el array de bytes 
		for (int i = 0; i < longitudBytes; i++) {
			//Agregamos a un bytes el resultado
			int valorByte = bytesDigest[i] & 0xff;
			//Validamos el valor del byte
			if (valorByte < 0x10) strEncriptar.append("0") ;
			//Almaceno el valor en un cadena tipo StringBuffer
			strEncriptar.append(Integer.toHexString(valorByte));
		}
		//Devolvemos el texto encriptado
		return strEncriptar.toString(); 
	}	
	/**
	 * Returns null when strFecha does not match strFormato. The parse error is only printed, so
	 * callers must handle a null date.
	 */
	public static Date convertStringToDate(String strFecha, String strFormato) {
		Date fecha =null;
		SimpleDateFormat formatoDelTexto = new SimpleDateFormat(strFormato);
		
		try {
			fecha = formatoDelTexto.parse(strFecha);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return fecha;
		
		}
    public static Double formatearMontos(Double valorDecimal, String formato)
    {
	     //Creamos un objeto DecimalFormatSymbols para poder acceder a los separadores del número.
	     DecimalFormatSymbols simbolo = new DecimalFormatSymbols();
	     // Fixed separators keep the text the same under any default locale, so Double.valueOf can
	     // read it back.
	     simbolo.setDecimalSeparator('.');
	     simbolo.setGroupingSeparator(',');

	     // formato must not group thousands, because a comma in the text makes Double.valueOf
	     // throw. With "0.00", 1234.567 becomes "1234.57" and is read back as 1234.57.
	     DecimalFormat formateador = new DecimalFormat(formato, simbolo);
	     String strValorDecimal = formateador.format(valorDecimal); 
	     
	     Double valorDecimalForm =  Double.valueOf(strValorDecimal);
	     return valorDecimalForm;
    }
    public static double round2() {
        double valor = 1017.13595500916;
        double result = valor * 100;
        result = Math.round( result );
        result = result / 100;
        System.out.println("Ajuste 3: " + result);
        return result;
    }
	public static String sumarFechas(Date fecha,int factor, int cantidad) {
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(fecha);
		// The date moves by factor times cantidad days, and a negative product moves it backward.
		calendar.add(Calendar.DAY_OF_MONTH, factor * cantidad);
		
		return convertDateToString(calendar.getTime(), Constantes.FORMATO_FECHAS);
		
	}

	public static Date sumarFechas2(Date fecha,int factor, int cantidad) {
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(fecha);
		calendar.add(Calendar.DAY_OF_MONTH, factor * cantidad);
		
		
		
		return calendar.getTime();
		
	}
	public static boolean esFindeMes(Date fecha) {
		
		boolean diasMes = false;
		
	    Calendar calendar = Calendar.getInstance();
	    calendar.setTime(fecha);
		int diaActual = calendar.get(Calendar.DAY_OF_MONTH);
		int finMes = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		// True only on the last day of the month, in the default time zone.
		if(diaActual == finMes)
		{
			return true;			
		}


		return diasMes; 
	}	
	

	/**
	 * Counts calendar days by day of year and ignores the time of day. Across years it adds the
	 * length of each year from the start year up to, but not including, the end year. From 30 Dec
	 * 2023 to 2 Jan 2024 that is 2 - 364 + 365 = 3. The result is negative when fechaFinal is
	 * earlier.
	 */
	public static int obtenerNumDias(Date fechaInicial, Date fechaFinal){
		int dias =0;
        GregorianCalendar date1 = new GregorianCalendar();
		date1.setTime(fechaInicial);
        GregorianCalendar date2 = new GregorianCalendar();
		date2.setTime(fechaFinal);
			
		if (date1.get(Calendar.YEAR) == date2.get(Calendar.YEAR)) {
			dias = date2.get(Calendar.DAY_OF_YEAR) -date1.get(Calendar.DAY_OF_YEAR);
		} else {
			dias=date2.get(Calendar.DAY_OF_YEAR)-date1.get(Calendar.DAY_OF_YEAR);
			for (int anyo = date1.get(Calendar.YEAR); anyo < date2.get(Calendar.YEAR); anyo++)
				dias += date1.isLeapYear(anyo) ? 366 : 365;
		}
		return dias;		
	}
	public static Date obtenerNuevaFecha(int meses, int dia, Date fecha) {
		Calendar calendario= new GregorianCalendar();
		
		// When meses is zero or negative, the same Date instance is returned unchanged.
		if (meses >0) {
			calendario.setTime(fecha);
			calendario.add(Calendar.MONTH, meses); 
			// The day is clamped to the last day of the target month. From 15 Jan with meses 1 and
			// dia 30, the result is 28 Feb in a non-leap year.
			calendario.set(Calendar.DAY_OF_MONTH,Math.min(dia, calendario.getActualMaximum(Calendar.DAY_OF_MONTH))) ;
			return calendario.getTime();

		}else {
			return fecha;
		}
		
		
	}
	public static Date obtenerFechaMes(int meses, int dia, Date fecha) {
		Calendar calendario= new GregorianCalendar();
		
		if (meses >0) {
			calendario.setTime(fecha);
			// meses only decides whether the day changes, and the month is kept. On the default
			// lenient calendar a dia past the month end rolls forward, so dia 31 in April gives 1
			// May.
			calendario.set(Calendar.DAY_OF_MONTH,dia) ;
			return calendario.getTime();

		}else {
			return fecha;
		}
	}
	public static String convertDateToString(Date dtFecha, String strFormato)
	{
		String  fecha=null;
		// A new formatter is built on each call, so no SimpleDateFormat instance is shared between
		// threads.
		SimpleDateFormat formatoDelTexto = new SimpleDateFormat(strFormato);
		fecha= formatoDelTexto.format(dtFecha);
		return fecha;
	}	
    public static String formatearMontosMiles(Double valorDecimal, String formato)
    {
	     //Creamos un objeto DecimalFormatSymbols para poder acceder a los separadores del número.
	     DecimalFormatSymbols simbolo = new DecimalFormatSymbols();
	     simbolo.setDecimalSeparator('.');
	     simbolo.setGroupingSeparator(',');
	     // A null amount yields an empty string. Grouping is allowed here because the text is not
	     // parsed back.
	     if (valorDecimal != null) {
			 DecimalFormat decimalFormato = new DecimalFormat(formato, simbolo);
		     String valor2 = decimalFormato.format(valorDecimal); 
		     return valor2;
		}else {
			return "";
		}

    }	
	public static String getFechaSistema(){		
		return convertDateToString(new Date(), Constantes.FORMATO_FECHAS);		
	}
	public static String getHoraSistema(){		
		return convertDateToString(new Date(), Constantes.FORMATO_HORA);		
	}	
}
