package com.cmic.promopush;

public final class R {
	private R() {
	}

	public static final class layout {
		private layout() {
		}

		public static final int rl_dialog_promo = 2131558793;
	}

	public static final class id {
		private id() {
		}

		public static final int iv_ad = 2131362752;
		public static final int iv_close = 2131362757;
	}

	public static final class mipmap {
		private mipmap() {
		}

		public static final int icon_ad_close = 2131689598;
	}

	public static final class string {
		private string() {
		}

		public static final int promo_load_fail = 2131951827;
		public static final int promo_load_part_success = 2131951828;
		public static final int promo_load_success = 2131951829;
	}
}
