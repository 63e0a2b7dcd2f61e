CREATE TABLE comm_data_logo_url (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	ref_id BIGINT,
	logo_type INT,
	logo_spec INT,
	logo_format VARCHAR(255),
	logo_size VARCHAR(255),
	logo_width VARCHAR(255),
	logo_height VARCHAR(255),
	dyna_width VARCHAR(255),
	dyna_height VARCHAR(255),
	logo_url VARCHAR(500),
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
