/*
 * Lists the bonded Bluetooth devices and returns the MAC address of the tapped one to the calling
 * activity as its result.
 */
package com.calvotra.mdfuncitons;

import android.app.ListActivity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Set;

public class ListaDispositivos extends ListActivity{

	/**
	 * Used as the extra key under which the chosen address is returned.
	 */
	public static String ENDERECO_MAC;
	
	private BluetoothAdapter myBluetoothAdapter = null;
	
	//todos dispositivos pareados e o endereco mac que posteriormente vamos utilizar para conectar
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Each row holds the device name and address on two lines, with the address last.
		ArrayAdapter<String> ArrayBluethoth = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1);
		
		//Obtem o adaptador bluetooth
		myBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		Set<BluetoothDevice> pairedDevices = myBluetoothAdapter.getBondedDevices();
		// With no bonded devices the list stays empty, and nothing can be picked.
		if(pairedDevices.size()>0){
			for(BluetoothDevice device: pairedDevices){
				ArrayBluethoth.add(device.getName()+"\n"+ device.getAddress());
			}
		}
		
		setListAdapter(ArrayBluethoth);
	}
	
	//CLIQUE EM DISPOSITIVOS 
	protected void onListItemClick(ListView l, View v, int position, long id){
		super.onListItemClick(l, v, position, id);
		String str = ((TextView) v).getText().toString();
		// The last 17 characters are the address: six two-character pairs plus five colons, as in
		// "AA:BB:CC:DD:EE:FF", taken from the end of "Probe\nAA:BB:CC:DD:EE:FF".
		String enderecoMAC = str.substring(str.length()-17); 
		//devolver o endereco mac para a activity que chamou
		Intent returnIntent = new Intent();
		returnIntent.putExtra(ENDERECO_MAC,enderecoMAC);
		// RESULT_OK with the address, then finish returns control to the caller.
		setResult(RESULT_OK,returnIntent);
		finish();
	}
	
	
}
