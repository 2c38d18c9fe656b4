/*
 * List adapter over a given List of Noticia. Item ids come from each Noticia's own id, and each
 * row is inflated from the item layout showing only the title. getView inflates a new row on every
 * call and ignores convertView, so no row view is reused.
 */
package br.tv.redegospel;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.tv.redegospel.auxiliares.R;

import java.util.List;

public class NoticiaAdapter extends BaseAdapter {

    private List<Noticia> noticias;
    private Activity activity;

    public NoticiaAdapter(Activity activity, List<Noticia> noticias){
        this.activity = activity;
        this.noticias = noticias;
    }

    public int getCount() {
        return noticias.size();
    }

    public Object getItem(int posicao) {
        return noticias.get(posicao);
    }

    public long getItemId(int posicao) {
        return noticias.get(posicao).getId();
    }

    @Override
    public View getView(int posicaoNaLista, View convertView, ViewGroup parent) {
    	// Inflating with a null parent means the root's layout parameters from the item layout are
    	// not applied.
    	View item = activity.getLayoutInflater().inflate(R.layout.item, null);
        Noticia noticia = noticias.get(posicaoNaLista);
        
        TextView campoNome = (TextView)item.findViewById(R.id.itemListaNome);
        campoNome.setText(noticia.getTitulo());

        return item;
    }
}
