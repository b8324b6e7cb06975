package br.com.solrofen.utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XMLReader {
	
	/**
	 * O método recebe o caminho do arquivo XML o nome do Node e o valor do Param.<br>
	 * 
	 * @param  valores[0] = caminho onde está o arquivo XML.
	 *            valores[1] = o nome do Node do Param (ex: param-name).
	 *            valores[2] = o nome do valor do Param (ex: param-value).
	 * @return  Map = tabela com o nome do Param e o seu valor. 
	 */
	public Map getParamValue(String[] valores) throws ParserConfigurationException,SAXException, IOException {
		Map map = null;
		
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// nao resolve entidades nem DTDs externas
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		DocumentBuilder db = dbf.newDocumentBuilder();
		// parse(String) treats valores[0] as a URI.
		Document doc = db.parse(valores[0]);
		Element elem = doc.getDocumentElement();
		String nome;
		String valor;
		Iterator iteNodo;
		Iterator iteParam;
		List valorNodo;
		List valorParam;
		
		map = new HashMap();
		valorNodo = this.getChildTagValue(elem,valores[1]);
		valorParam = this.getChildTagValue(elem,valores[2]);
		iteNodo = valorNodo.iterator();
		iteParam = valorParam.iterator();
		
		while(iteNodo.hasNext() && iteParam.hasNext()) {
			nome = (String) iteNodo.next();
			valor = (String) iteParam.next();
			map.put(nome,valor);
		}
		
		return map;
	}
	
	/**
	 * Obtem os valores dos Nodes a partir do elemento e da tag passados por argumento.<br>
	 * 
	 * @param  elem = O Elemento contendo a Tag.
	 * @param  tagName = A Tag que contem o valor desejado (ex: param-name).
	 * @return  List = Os valores do texto nos Nodes.
	 */
	private List getChildTagValue(Element elem, String tagName) {		
		// getElementsByTagName searches all descendants, not only direct children.
		NodeList children = elem.getElementsByTagName(tagName);		
		Element child;
		String valorNodo;
		List lista = new ArrayList();
		
		for( int iCont = 0; iCont <= children.getLength() - 1; iCont++) {
			child = (Element)children.item(iCont);
			// An empty element has no first child and throws a NullPointerException. Only the
			// first child node is read, so text split by a comment is cut short.
			valorNodo = child.getFirstChild().getNodeValue();
			lista.add(valorNodo);
		}
		
		return lista;
	}
}
