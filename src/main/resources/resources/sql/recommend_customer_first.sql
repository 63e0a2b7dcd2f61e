CREATE TABLE recommend_customer_first (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	recommend_customer_id BIGINT,
	recommend_first_name VARCHAR(255),
	recommend_last_name VARCHAR(255),
	recommend_hospital VARCHAR(255),
	recommend_medical_title VARCHAR(255),
	recommend_logo_spec VARCHAR(255),
	recommend_position INT,
	recommend_type INT,
	relationship INT,
	is_valid INT DEFAULT 1,
	sort_id INT DEFAULT 0,
	last_update_time DATETIME DEFAULT NOW()
) DEFAULT CHARSET=utf8mb4;
